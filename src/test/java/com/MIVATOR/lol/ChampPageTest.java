/*
 * Opens a champion in a signed-in app and checks each tab of its page through the views the tabs
 * inflate. Its static helpers are shared with BuildTest: signedIn creates a user on the server and
 * starts the app with it, openFromList taps a grid cell, build digs the build panes out of the
 * nested fragment managers, and get reads raw server answers.
 */
package com.MIVATOR.lol;

import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import com.MIVATOR.lol.Champ.Champ;
import com.MIVATOR.lol.Main.Main_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A champion opened from the list shows its page with four tabs. */
public class ChampPageTest extends AppTest {

    @Test
    public void champPageShowsTheChampionsTabs() {
        Main_Activity main = signedIn();
        openFromList(main, 2);
        // The opened champion is read back from Cfg.cache at the tapped position, so the expected
        // texts come from the same data the page uses.
        Champ champ = Cfg.cache.get(2);
        assertEquals("Brisa", champ.getInfo().getName());

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(4, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());

        // Each select is followed by draining the looper so that the newly shown page has its
        // view.
        tabs.getTabAt(1).select();
        waitFor(() -> true);
        String ally = text(main, R.id.ally_tips), enemy = text(main, R.id.enemy_tips);
        assertTrue(ally, ally.contains(champ.getAllytips().get(0)) && ally.contains(champ.getAllytips().get(1)));
        assertTrue(enemy, enemy.contains(champ.getEnemytips().get(1)));

        tabs.getTabAt(2).select();
        waitFor(() -> true);
        assertEquals("Brisa", text(main, R.id.champ_name));
        assertEquals("the Winter Bow", text(main, R.id.champ_title));
        assertEquals(champ.getLore(), text(main, R.id.champ_lore));
        assertEquals("Attack: 7/10", text(main, R.id.champ_attack));
        assertEquals("Defense: 3/10", text(main, R.id.champ_defense));
        assertEquals("Magic: 2/10", text(main, R.id.champ_magic));
        assertEquals("Difficulty: 4/10", text(main, R.id.champ_difficulty));

        tabs.getTabAt(3).select();
        waitFor(() -> true);
        Gallery gallery = main.findViewById(R.id.gallery1);
        assertEquals(4, gallery.getAdapter().getCount());
        View second = gallery.getAdapter().getView(1, null, gallery);
        // The skin position reads as index plus one over the count: index 1 of 4 gives 2/4.
        assertEquals("2/4", ((TextView) second.findViewById(R.id.skin_position)).getText().toString());
        assertEquals("Snowfield Brisa", ((TextView) second.findViewById(R.id.skin_name)).getText().toString());
    }

    // ---- shared by BuildTest ----

    /** Signs a fresh user up on the app server, stores him as sign-up does and starts the app. */
    static Main_Activity signedIn() {
        // nanoTime makes the fb_id new on every run, so the server creates a new user instead of
        // returning an earlier one.
        String user = get("user/loginAndNewUser2?fb_id=fb-" + System.nanoTime()
                + "&name=Test+User&nick=tester&language=en_US&local=EUW");
        storeUser(user);
        // The language en is stored before the start, so the app reads it at launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(Cfg.Key.LANG, "en").commit();
        Main_Activity main = (Main_Activity) start();
        // The main screen loads champions and items asynchronously, and tests need both before
        // they open a champion.
        waitFor(() -> Cfg.champs.size() > 0 && Cfg.items.size() > 0);
        return main;
    }

    /** Taps the champion at the position of the list's "all" grid. */
    static void openFromList(Main_Activity main, int position) {
        Main_Activity.setFragment(R.id.nav_champ_list);
        waitFor(() -> true);
        GridView grid = main.findViewById(R.id.select_gridview);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_image).performClick();
        waitFor(() -> true);
    }

    /** The view of Build1 (R.id.build1_frame) or Build2 (R.id.build2_frame) of the open page. */
    static View build(Main_Activity main, int frame) {
        // The champion page sits in content_frame; its tabs live in its child manager and the two
        // panes in the builds tab's own child manager, so the search goes down two levels.
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (Fragment tab : page.getChildFragmentManager().getFragments()) {
            if (tab instanceof Builds_Fragment) {
                // Builds is the first tab, so its fragment exists once the page has opened.
                return tab.getChildFragmentManager().findFragmentById(frame).getView();
            }
        }
        throw new AssertionError("no builds tab");
    }

    static String text(Main_Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** An answer of the app server, as another device would get it. */
    static String get(String path) {
        try (InputStream in = new URL(Cfg.Url.mainUrl + path).openStream()) {
            // The \A delimiter makes next return the whole stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
