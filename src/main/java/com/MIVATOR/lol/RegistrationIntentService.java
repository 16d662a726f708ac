/*
 * Runs once per start intent on the IntentService worker thread: asks InstanceID for a token for
 * the configured sender id with the messaging scope, stores it in the static Cfg.GCM_CODE and
 * records success or failure under SENT_TOKEN_TO_SERVER. The broadcast goes out in both cases, so
 * a listener must read that preference to learn the result.
 */
package com.MIVATOR.lol;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.MIVATOR.lol.manra.App;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

/**
 * Gets the push token, keeps it in Cfg.GCM_CODE (sent at sign-up), marks in the preferences
 * whether that worked and announces REGISTRATION_COMPLETE.
 */
public class RegistrationIntentService extends IntentService {
    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        App app = new App(this);
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            // getToken blocks on the network, which is why it runs off the main thread; when it
            // throws, the assignment never happens and Cfg.GCM_CODE keeps its earlier value.
            Cfg.GCM_CODE = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            app.i(TAG, "GCM Registration Token: " + Cfg.GCM_CODE);
            app.shared.newEntry(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true);
        } catch (Exception e) {
            app.i(TAG, "Failed to complete token refresh " + e.toString());
            app.shared.newEntry(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false);
        }
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent(QuickstartPreferences.REGISTRATION_COMPLETE));
    }
}
