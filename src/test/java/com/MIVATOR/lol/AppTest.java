/*
 * Gives every test a clean static state and helpers to drive the app. resetState clears Cfg and
 * Main_Activity.cik before each test and sets a signin.profile system property with a unique id,
 * so each test signs in as a new user. waitFor pumps the main looper so that loopj callbacks run;
 * start and follow build the launcher and then the activity it started; storeUser plants a stored
 * user so that the start skips sign-up.
 */
package com.MIVATOR.lol;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.MIVATOR.lol.Main.Main_Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric against the stubs (bash stubs/run.sh
 * start), reached through the hosts file and trust store that surefire's argLine names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PROFILE =
            "{\"id\":\"fb-%s\",\"name\":\"Test User\",\"email\":\"t@example.com\",\"picture\":{\"data\":{\"url\":\"http://lol.example/img/a.png\"}}}";

    @Before
    public void resetState() {
        Cfg.session = false;
        Cfg.user = null;
        Cfg.face = null;
        Cfg.language = null;
        Cfg.languageCode2 = null;
        Cfg.champs = new ArrayList<>();
        Cfg.items = new ArrayList<>();
        Cfg.cache = new ArrayList<>();
        Cfg.dashbords = new ArrayList<>();
        Cfg.dashbordPage = 0;
        Main_Activity.cik = new ArrayList<>();
        // System.nanoTime fills the %s, so the profile id differs in every test and no server-side
        // state from an earlier test is reused.
        System.setProperty("signin.profile", String.format(PROFILE, System.nanoTime()));
    }

    /** Runs the main looper until the condition holds; loopj answers on it. */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is 15 seconds; each pass idles the looper and then sleeps 20 ms, so a
        // condition waiting on a network answer gets at most about 750 tries before failing with
        // "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle after the condition holds lets work posted by the last callback finish;
        // waitFor(() -> true) relies on this to just drain the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher and the activity it opens, as the app's start does. */
    public static Activity start() {
        // setup runs create, start and resume, so the launcher has already started its next
        // activity when follow reads it.
        Activity control = Robolectric.buildActivity(Control_Activity.class).setup().get();
        return follow(control);
    }

    /** Builds the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        // getNextStartedActivity returns null if nothing was started, and the next line then
        // throws a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Stores a user as the sign-up does, so the next start opens the main screen. */
    public static void storeUser(String json) {
        // commit writes synchronously, so the value is stored before the app starts and reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(Cfg.Key.USER, json).commit();
    }
}
