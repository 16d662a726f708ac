/*
 * Checks the two build panes of the builds tab against the app server: build1 shows the most-voted
 * items, cached per champion for the day under ITEM_SERVER and ITEM_SERVER_DATE, and build2 shows
 * the user's own items, kept under ITEM_LOCAL. Each test signs up, opens a champion from the list,
 * waits until the server answer is cached and then reads slot texts through build and slot.
 * totalVotes asks the server directly, so vote counts can be compared before and after a pick.
 */
package com.MIVATOR.lol;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.MIVATOR.lol.Class.Build.Build;
import com.MIVATOR.lol.Main.Main_Activity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.MIVATOR.lol.ChampPageTest.build;
import static com.MIVATOR.lol.ChampPageTest.get;
import static com.MIVATOR.lol.ChampPageTest.openFromList;
import static com.MIVATOR.lol.ChampPageTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The builds tab, the user's own build and the most-voted one. */
public class BuildTest extends AppTest {

    @Test
    public void ownBuildIsPickedSavedAndVoted() {
        Main_Activity main = signedIn();
        openFromList(main, 0);
        String champ = Cfg.cache.get(0).getLolChampId();
        // The panes are filled only once the server answer is cached; reading earlier would find
        // empty slots.
        waitFor(() -> prefs().getString(Cfg.Key.ITEM_SERVER + champ, "").length() > 0);
        String mostVoted = slot(build(main, R.id.build1_frame), R.id.ta3);
        // Taken before the pick, so the vote sent by choosing an item shows up as exactly one
        // more.
        int votes = totalVotes(champ);

        build(main, R.id.build2_frame).findViewById(R.id.ia3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.listView2);
        SearchView search = dialog.findViewById(R.id.searchView);
        assertEquals(Cfg.items.size(), list.getAdapter().getCount());
        // The filter matches part of a name regardless of case: GEM hits two items, kni hits only
        // Knife, and an empty query brings back the full list.
        search.setQuery("GEM", false);
        assertEquals(2, list.getAdapter().getCount());
        search.setQuery("", false);
        assertEquals(Cfg.items.size(), list.getAdapter().getCount());
        search.setQuery("kni", false);
        assertEquals(1, list.getAdapter().getCount());
        // Tapping a row picks the item: the dialog closes, the slot shows its name and the own
        // build is stored with the item's id.
        list.getAdapter().getView(0, null, list).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("Knife", slot(build(main, R.id.build2_frame), R.id.ta3));
        assertTrue(prefs().getString(Cfg.Key.ITEM_LOCAL + champ, "").contains("\"1042\""));
        // The vote reaches the server asynchronously, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> totalVotes(champ) == votes + 1);

        // Opened again: the own build is kept, the most-voted one comes from the day's cache ...
        Main_Activity.setFragment(R.id.nav_champ);
        // Only drains the looper so that the rebuilt page finishes loading.
        waitFor(() -> true);
        assertEquals("Knife", slot(build(main, R.id.build2_frame), R.id.ta3));
        assertEquals(mostVoted, slot(build(main, R.id.build1_frame), R.id.ta3));
        // ... until the day changes: then it shows the server's votes, where only Knife is voted for slot 3.
        prefs().edit().putString(Cfg.Key.ITEM_SERVER_DATE + champ, "2000_01_01_").commit();
        Main_Activity.setFragment(R.id.nav_champ);
        waitFor(() -> "Knife".equals(slot(build(main, R.id.build1_frame), R.id.ta3)));
    }

    /** Build1.getKey: the day's cache is used only when it is from today and not empty. */
    @Test
    public void mostVotedBuildIsCachedForTheDay() {
        Main_Activity main = signedIn();
        openFromList(main, 1);
        String champ = Cfg.cache.get(1).getLolChampId();
        waitFor(() -> prefs().getString(Cfg.Key.ITEM_SERVER + champ, "").length() > 0);
        assertEquals("Red Gem", slot(build(main, R.id.build1_frame), R.id.ta3));

        // A hand-made cache with item 1029 in every slot; if the page reads the cache, slot 3
        // shows that item's name.
        String cached = "{\"champ_id\":\"" + champ + "\",\"build\":[{\"items\":[{\"item_id\":\"1029\"},{\"item_id\":\"1029\"},{\"item_id\":\"1029\"}]}]}";
        prefs().edit().putString(Cfg.Key.ITEM_SERVER + champ, cached).commit();
        Main_Activity.setFragment(R.id.nav_champ);
        waitFor(() -> true);
        assertEquals("Padded Coat", slot(build(main, R.id.build1_frame), R.id.ta3));

        // The same cached value with an old date: the server's Red Gem must now come back.
        prefs().edit().putString(Cfg.Key.ITEM_SERVER_DATE + champ, "2000_01_01_").commit();
        Main_Activity.setFragment(R.id.nav_champ);
        waitFor(() -> "Red Gem".equals(slot(build(main, R.id.build1_frame), R.id.ta3)));

        // The new server read also stores a new date in place of the old one.
        assertFalse(prefs().getString(Cfg.Key.ITEM_SERVER_DATE + champ, "").equals("2000_01_01_"));
        // An empty cache counts as missing even when dated today, so the server is asked again.
        prefs().edit().putString(Cfg.Key.ITEM_SERVER + champ, "").commit();
        Main_Activity.setFragment(R.id.nav_champ);
        waitFor(() -> prefs().getString(Cfg.Key.ITEM_SERVER + champ, "").length() > 0);
        assertEquals("Red Gem", slot(build(main, R.id.build1_frame), R.id.ta3));
    }

    /** Build2.setBuild1: a stored own build that does not parse gives six empty slots again. */
    @Test
    public void unreadableOwnBuildFallsBackToEmptySlots() {
        Main_Activity main = signedIn();
        String champ = Cfg.champs.get(3).getLolChampId();
        // Stored before the page opens, so Build2 reads the broken value on its first load.
        prefs().edit().putString(Cfg.Key.ITEM_LOCAL + champ, "broken").commit();
        openFromList(main, 3);
        View own = build(main, R.id.build2_frame);
        for (int ta : new int[]{R.id.ta1, R.id.ta2, R.id.ta3, R.id.ta4, R.id.ta5, R.id.ta6}) {
            assertEquals("", slot(own, ta));
        }

        own.findViewById(R.id.ia6).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView2);
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(Cfg.items.get(0).getName(), slot(own, R.id.ta6));
        assertEquals("", slot(own, R.id.ta5));
        String stored = prefs().getString(Cfg.Key.ITEM_LOCAL + champ, "");
        // The stored form keeps empty slot 5 as an "x5" entry and puts the chosen item id last.
        assertTrue(stored, stored.endsWith("\"x5\"},{\"item_id\":\"" + Cfg.items.get(0).getItemId() + "\"}]"));
    }

    static String slot(View build, int ta) {
        return ((TextView) build.findViewById(ta)).getText().toString();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static int totalVotes(String champ) {
        // Reads the first build of the server's cached answer; a malformed answer throws here.
        return new Gson().fromJson(get("cache/getChampBuild?champ_id=" + champ), Build.class).getBuild().get(0).getTotalCount();
    }
}
