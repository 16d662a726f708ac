/*
 * Checks MenuFragment. On first showing it fetches the champion and item lists in the stored
 * language and keeps them in Cfg and in preferences, under a Cfg.Key prefix plus the language
 * code. Later showings read the lists from preferences without a request, and each of its four
 * buttons opens a screen. open stores a user built from USER and a language and starts the app.
 * shown idles the main looper so pending fragment transactions run before content_frame is read.
 * Other tests point Cfg.Url at a body that is not JSON, or switch the network off, to see the
 * retry and give-up toasts.
 */
package com.MIVATOR.lol;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;

import com.MIVATOR.lol.Main.Main_Activity;
import com.MIVATOR.lol.Main.Select.Select_Fragment;
import com.MIVATOR.lol.Menu.MenuFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu, its champion and item lists, and its four buttons. */
public class MenuTest extends AppTest {
    /**
     * String.format fills %s with a summoner object or the literal null.
     */
    static final String USER = "{\"id\":1,\"name\":\"Test User\",\"avatar\":\"http://lol.example/img/a.png\",\"summoner\":%s}";

    static String summoner(String id, String name) {
        // The JSON is built by concatenation, so id and name must hold no quotes or backslashes.
        return "{\"summoner_id\":\"" + id + "\",\"name\":\"" + name + "\",\"local\":\"EUW\"}";
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Stores a user (summoner JSON or "null") and a language, then starts the app. */
    static Main_Activity open(String summoner, String lang) {
        storeUser(String.format(USER, summoner));
        prefs().edit().putString(Cfg.Key.LANG, lang).commit();
        return (Main_Activity) start();
    }

    static Fragment shown(Main_Activity main) {
        // idle runs every task already queued on the main looper, including fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void menuLoadsListsStoresThemAndOpensScreens() {
        Main_Activity main = open("null", "tr");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A ProgressDialog stays up while the lists load.
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        MenuFragment menu = (MenuFragment) shown(main);
        waitFor(() -> !dialog.isShowing());
        // fetched in the chosen language, then kept under its key
        assertEquals("Gümüş Tilki", Cfg.champs.get(0).getInfo().getTitle());
        assertEquals("Hız Botları", Cfg.items.get(0).getName());
        assertTrue(prefs().getString(Cfg.Key.CHAMP + "tr_TR", "").contains("Gümüş Tilki"));
        assertTrue(prefs().getString(Cfg.Key.ITEM + "tr_TR", "").contains("Hız Botları"));

        // a second opening (lists dropped as onStop does) reads the store, with no request
        prefs().edit().putString(Cfg.Key.CHAMP + "tr_TR",
                "[{\"lol_champ_id\":\"1\",\"info\":{\"name\":\"Stored\"},\"tags\":[]}]").commit();
        // Empty lists make the menu load again, and with a stored champion list it reads that
        // instead of asking.
        Cfg.champs = new ArrayList<>();
        Cfg.items = new ArrayList<>();
        // Dialogs shown so far; an unchanged count afterwards shows no progress dialog, hence no
        // request.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Main_Activity.setFragment(R.id.nav_menu);
        menu = (MenuFragment) shown(main);
        assertEquals("Stored", Cfg.champs.get(0).getInfo().getName());
        // Champions come from the replaced stored value, items from the ten fetched earlier and
        // still stored.
        assertEquals(10, Cfg.items.size());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};
        // buttons and screens are parallel: button i must open screens[i].
        Class<?>[] screens = {Select_Fragment.class, Current_Fragment.class, GetId_Fragment.class, DashBoardFragment.class};
        View view = menu.getView();
        for (int i = 0; i < 4; i++) {
            view.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], shown(main).getClass());
        }
    }

    @Test
    public void failingListIsAskedOnceMoreInEnglishThenGivenUp() {
        // Both URLs are saved and restored in finally so later tests do not fetch the picture.
        String champs = Cfg.Url.getChampList, items = Cfg.Url.getItemList;
        try {
            // a picture where the item list belongs: a body that is no JSON
            Cfg.Url.getItemList = Cfg.Url.mainUrl + "img/none.png";
            Main_Activity main = open("null", "tr");
            Dialog dialog = ShadowDialog.getLatestDialog();
            waitFor(() -> !dialog.isShowing());
            // The failing item list ends with two toasts, the latest tekrar_dene, and Cfg.items
            // stays empty.
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals(main.getString(R.string.tekrar_dene), ShadowToast.getTextOfLatestToast());
            assertTrue(Cfg.items.isEmpty());

            // the champion list fails the same way for a menu left before its answers come
            Cfg.Url.getItemList = items;
            Cfg.Url.getChampList = Cfg.Url.mainUrl + "img/none.png";
            Cfg.champs = new ArrayList<>();
            // Removing the stored champion list forces the reopened menu to fetch it.
            prefs().edit().remove(Cfg.Key.CHAMP + "tr_TR").commit();
            Main_Activity.setFragment(R.id.nav_menu);
            shown(main);
            Dialog second = ShadowDialog.getLatestDialog();
            assertTrue(second != dialog && second.isShowing());
            // Leaving for settings closes the menu's dialog while the champion requests are still
            // running.
            Main_Activity.setFragment(R.id.nav_config);
            shown(main);
            assertFalse(second.isShowing());
            // The failures still toast after the menu is gone: two earlier plus two for champions
            // make four.
            waitFor(() -> ShadowToast.shownToastCount() == 4);
            assertTrue(Cfg.champs.isEmpty());
        } finally {
            Cfg.Url.getChampList = champs;
            Cfg.Url.getItemList = items;
        }
    }

    @Test
    public void offlineMenuShowsNetYok() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before opening, so the first fetch already sees no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        Main_Activity main = open("null", "en");
        shown(main);
        assertEquals(main.getString(R.string.net_yok), ShadowToast.getTextOfLatestToast());
        assertTrue(Cfg.champs.isEmpty());
    }
}
