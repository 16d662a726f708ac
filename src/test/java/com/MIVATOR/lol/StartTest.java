/*
 * Covers the app's start. Without a stored user, start lands on Kayit_Activity; with one, it opens
 * Main_Activity, whose drawer header shows the user, summoner and region. The sign-up tests fill
 * Kayit_Activity's spinners and nick field and press its button, then follow Kayit_Activity to
 * Control_Activity to Main_Activity; invalid input must only toast. The last test runs
 * RegistrationIntentService by hand and waits for its local broadcast. header and stored are
 * shared with MainTest.
 */
package com.MIVATOR.lol;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.MIVATOR.lol.Kayit.Kayit_Activity;
import com.MIVATOR.lol.Main.Main_Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, sign-up, push token. */
public class StartTest extends AppTest {
    /**
     * A signed-in user with a linked summoner whose local EUW is shown as "EU West" in the header.
     */
    static final String USER = "{\"id\":1,\"name\":\"Test User\",\"avatar\":\"http://lol.example/img/a.png\","
            + "\"summoner\":{\"summoner_id\":\"1234\",\"name\":\"Foo Bar\",\"local\":\"EUW\",\"lig_tier\":\"GOLD\"}}";

    static String header(Activity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The drawer's header is view 0 of the NavigationView.
        return ((TextView) nav.getHeaderView(0).findViewById(id)).getText().toString();
    }

    static String stored(String key) {
        // "" as default lets tests compare with "" for a key that was never written.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    @Test
    public void startSignsInOrOpensMainWithStoredUserAndLanguage() throws Exception {
        Activity first = start();
        assertTrue(first instanceof Kayit_Activity);
        // The signed-in account's id in Cfg.face must match the profile given by the
        // signin.profile system property.
        assertEquals(new JSONObject(System.getProperty("signin.profile")).getString("id"), Cfg.face.getId());

        storeUser(USER);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(Cfg.Key.LANG, "tr").commit();
        Activity main = start();
        assertTrue(main instanceof Main_Activity);
        assertEquals("Foo Bar", header(main, R.id.text1));
        assertEquals("Test User", header(main, R.id.text2));
        assertEquals("EU West", header(main, R.id.text3));
        // The stored "tr" becomes languageCode2 "tr_TR" and also sets the locale of the activity's
        // resources.
        assertEquals("tr_TR", Cfg.languageCode2);
        assertEquals("tr", main.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void signUpMakesTheAccountAndGoesOnToMain() throws Exception {
        Kayit_Activity kayit = (Kayit_Activity) start();
        ((Spinner) kayit.findViewById(R.id.dil)).setSelection(2); // English
        ((Spinner) kayit.findViewById(R.id.bolge)).setSelection(4); // EU West
        ((EditText) kayit.findViewById(R.id.nick)).setText("tester");
        kayit.findViewById(R.id.fb_login).performClick();
        // Cfg.user is set only once the server's answer is handled, so waiting on it covers the
        // whole sign-up.
        waitFor(() -> Cfg.user != null);

        JSONObject user = new JSONObject(stored(Cfg.Key.USER));
        assertEquals("tester", user.getString("nick"));
        // Region index 4 is sent as EUW and language index 2 as en_US, while LANG keeps the short
        // "en".
        assertEquals("EUW", user.getString("local"));
        assertEquals("en_US", user.getString("language"));
        assertEquals("Test User", Cfg.user.getName());
        assertEquals("en", stored(Cfg.Key.LANG));
        assertTrue(kayit.isFinishing());

        Activity control = follow(kayit);
        assertTrue(control instanceof Control_Activity);
        Activity main = follow(control);
        assertTrue(main instanceof Main_Activity);
        assertEquals("Test User", header(main, R.id.text2));
    }

    @Test
    public void eachSignUpCheckShowsItsToastAndSendsNothing() {
        Kayit_Activity kayit = (Kayit_Activity) start();
        Spinner dil = kayit.findViewById(R.id.dil);
        Spinner bolge = kayit.findViewById(R.id.bolge);
        EditText nick = kayit.findViewById(R.id.nick);
        Dialog before = ShadowDialog.getLatestDialog();
        // Each case is dil index, bolge index, nick and the expected toast, and breaks exactly one
        // rule: no language, no region, or a nickname too short.
        Object[][] cases = {{0, 4, "tester", R.string.dil_sec}, {2, 0, "tester", R.string.bolge_sec},
                {2, 4, "ab", R.string.nick_gir}};
        for (Object[] c : cases) {
            dil.setSelection((Integer) c[0]);
            bolge.setSelection((Integer) c[1]);
            nick.setText((String) c[2]);
            kayit.findViewById(R.id.fb_login).performClick();
            assertEquals(kayit.getString((Integer) c[3]), ShadowToast.getTextOfLatestToast());
        }
        waitFor(() -> true);
        // The latest dialog is unchanged, so none of the cases opened a progress dialog.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertNull(Cfg.user);
        assertEquals("", stored(Cfg.Key.USER));
        assertFalse(kayit.isFinishing());
    }

    @Test
    public void registrationServiceKeepsTheTokenAndAnnounces() {
        start(); // sign-up starts the service
        // The service intent recorded when start ran; it is reused below to build and run the
        // service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());

        // A one-element array lets the anonymous receiver set a flag that the waitFor lambda can
        // read.
        final boolean[] announced = {false};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0] = true;
            }
        }, new IntentFilter(QuickstartPreferences.REGISTRATION_COMPLETE));
        // "x" is put first so a changed, longer value proves the service stored a new token.
        Cfg.GCM_CODE = "x";
        // onHandleIntent runs directly on the test thread, not on the IntentService's worker.
        Robolectric.buildService(RegistrationIntentService.class, started).create().get().onHandleIntent(started);
        // LocalBroadcastManager delivers through the main looper, so the flag is set only after
        // waiting.
        waitFor(() -> announced[0]);

        assertNotEquals("x", Cfg.GCM_CODE);
        assertTrue(Cfg.GCM_CODE.length() > 10);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false));
    }
}
