/*
 * Drives Main_Activity's drawer and options menu, and the settings screen that links a summoner to
 * the signed-in user. shown checks both the fragment in content_frame and the drawer's checked
 * item, so each screen change is verified from both sides. link fills the settings form and
 * presses its button, and goes through shown first, so it fails on any other screen. State is set
 * and read through shared preferences (put, StartTest.stored) and the static Cfg fields. The last
 * test switches the shadow network off at chosen points to see each step's dialog close.
 */
package com.MIVATOR.lol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.MIVATOR.lol.Main.Main_Activity;
import com.MIVATOR.lol.Main.Select.Select_Fragment;
import com.MIVATOR.lol.Menu.MenuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, and settings (summoner link). */
public class MainTest extends AppTest {
    /**
     * A stored user with a null summoner, used where settings must act for a signed-in user who
     * has linked none yet.
     */
    static final String NO_SUMMONER = "{\"id\":1,\"name\":\"Test User\",\"avatar\":\"http://lol.example/img/a.png\",\"summoner\":null}";

    static void put(String key, String value) {
        // commit writes synchronously, so the value is in place before the next activity start
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    static Fragment shown(Main_Activity main, Class<?> kind, int navId) {
        waitFor(() -> true);
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(kind, f.getClass());
        // navigationView is a static field of Main_Activity, read here without an instance.
        assertEquals(navId, Main_Activity.navigationView.getCheckedItem().getItemId());
        return f;
    }

    /** Signs in through the settings screen's own views. */
    static void link(Main_Activity main, int region, String name) {
        View v = shown(main, GetId_Fragment.class, R.id.nav_config).getView();
        ((Spinner) v.findViewById(R.id.bolge)).setSelection(region);
        ((EditText) v.findViewById(R.id.nick)).setText(name);
        v.findViewById(R.id.fb_login).performClick();
    }

    @Test
    public void drawerOpensEachScreenAndBackWalksTheStack() {
        storeUser(StartTest.USER);
        Main_Activity main = (Main_Activity) start();
        shown(main, MenuFragment.class, R.id.nav_menu);
        // ids and kinds are parallel: index i pairs a drawer item with the fragment class it must
        // show.
        int[] ids = {R.id.nav_menu, R.id.nav_dashboard, R.id.nav_champ_list, R.id.nav_current_game, R.id.nav_config};
        Class<?>[] kinds = {MenuFragment.class, DashBoardFragment.class, Select_Fragment.class, Current_Fragment.class, GetId_Fragment.class};
        // Starting from 1 because start already shows index 0, the menu.
        for (int i = 1; i < ids.length; i++) {
            Main_Activity.setFragment(ids[i]);
            shown(main, kinds[i], ids[i]);
        }
        // Each back press returns one screen in reverse order, from the second-last back to the
        // menu.
        for (int i = ids.length - 2; i >= 0; i--) {
            main.onBackPressed();
            shown(main, kinds[i], ids[i]);
        }
        assertFalse(main.isFinishing());
        // With only the menu left, one more back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void optionsMenuPageLinkShareAndSignOut() {
        storeUser(StartTest.USER);
        put(Cfg.Key.LANG, "en");
        Main_Activity main = (Main_Activity) start();
        // The settings option opens the same fragment as the drawer's nav_config item and checks
        // that item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        shown(main, GetId_Fragment.class, R.id.nav_config);

        // performIdentifierAction with flags 0 runs the drawer item's handler as a tap would.
        Main_Activity.navigationView.getMenu().performIdentifierAction(R.id.nav_facebook_page, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        Main_Activity.navigationView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent under EXTRA_INTENT, and the app's store link is in
        // that inner intent's text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.MIVATOR.lol", share.getStringExtra(Intent.EXTRA_TEXT));

        // Lists stored under en_US keys so sign-out can be seen clearing them as well as the user
        // and language.
        put(Cfg.Key.CHAMP + "en_US", "[{}]");
        put(Cfg.Key.ITEM + "en_US", "[{}]");
        Main_Activity.navigationView.getMenu().performIdentifierAction(R.id.nav_exit, 0);
        // stored returns "" for a missing key, so "" shows each key was removed or emptied.
        for (String key : new String[]{Cfg.Key.USER, Cfg.Key.LANG, Cfg.Key.CHAMP + "en_US", Cfg.Key.ITEM + "en_US"}) {
            assertEquals(key, "", StartTest.stored(key));
        }
        assertFalse(Cfg.session);
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsLinksTheSummonerAndReopensMain() throws Exception {
        // a user that the app server knows, as sign-up leaves it
        URL url = new URL(Cfg.Url.newUser + "?fb_id=fb-" + System.nanoTime() + "&nick=tester&name=Test+User");
        try (InputStream in = url.openStream()) {
            // Scanner with the \A delimiter reads the whole stream as one token.
            storeUser(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        Main_Activity main = (Main_Activity) start();
        Main_Activity.setFragment(R.id.nav_config);
        // The default locale is saved so finally restores it even if an assertion fails; otherwise
        // later tests would run in Turkish.
        Locale locale = Locale.getDefault();
        try {
            // a device in Turkish still looks the name up as the game's API keys it
            Locale.setDefault(new Locale("tr", "TR"));
            link(main, 4, "Iron Gate"); // EU West
            // A successful link finishes the main screen so it can be reopened with the new
            // summoner.
            waitFor(main::isFinishing);
        } finally {
            Locale.setDefault(locale);
        }

        assertEquals("Iron Gate", Cfg.user.getSummoner().getName());
        assertEquals("BRONZE", Cfg.user.getSummoner().getLigTier());
        // The stored user JSON gains the league tier the server returned, so it survives a
        // restart.
        assertTrue(StartTest.stored(Cfg.Key.USER).contains("\"lig_tier\":\"BRONZE\""));
        // follow gives the activity the finishing main screen started, whose drawer header shows
        // the linked summoner and region.
        Activity again = follow(main);
        assertEquals("Iron Gate", StartTest.header(again, R.id.text1));
        assertEquals("EU West", StartTest.header(again, R.id.text3));
    }

    @Test
    public void settingsChecksAndUnknownName() throws Exception {
        // no session: the main screen sends to settings, whose button only asks to sign up
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // The latest dialog before pressing the button; it must still be the latest afterwards, so
        // no progress dialog was shown.
        Dialog none = ShadowDialog.getLatestDialog();
        link(main, 4, "Foo Bar");
        assertEquals(main.getString(R.string.com_facebook_loginview_log_in_button), ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertEquals(none, ShadowDialog.getLatestDialog());

        storeUser(NO_SUMMONER);
        main = (Main_Activity) start();
        Main_Activity.setFragment(R.id.nav_config);
        waitFor(() -> true);
        Dialog before = ShadowDialog.getLatestDialog();
        // Region index 0 is the spinner's first entry, rejected as no region chosen.
        link(main, 0, "Foo Bar");
        assertEquals(main.getString(R.string.bolge_sec), ShadowToast.getTextOfLatestToast());
        // " ab " is rejected as a nickname even though the spaces make it four characters.
        link(main, 4, " ab ");
        assertEquals(main.getString(R.string.nick_gir), ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        // Neither rejected input opened a dialog, so nothing was sent.
        assertEquals(before, ShadowDialog.getLatestDialog());

        // A name the server does not know: the dialog closes, player_yok is shown and the main
        // screen stays open.
        link(main, 4, "No One");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.player_yok), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // offline at the first step, then from the second on: each step's dialog closes
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        link(main, 4, "Foo Bar");
        // Offline before the first step: its dialog is already closed when link returns.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.net_yok), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        link(main, 4, "Foo Bar");
        // first is the dialog of the first step; a different latest dialog means the second step
        // has begun.
        Dialog first = ShadowDialog.getLatestDialog();
        // answers run only on the main looper, one task at a time: offline right after the first one
        for (long end = System.currentTimeMillis() + 15000; ShadowDialog.getLatestDialog() == first; Thread.sleep(1)) {
            // The loop gives up after 15 seconds instead of spinning forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        shadowOf(cm).setActiveNetworkInfo(null);
        // The toast count is taken now so the wait sees the new net_yok toast rather than the
        // earlier one.
        int toasts = ShadowToast.shownToastCount();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(main.getString(R.string.net_yok), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
    }
}
