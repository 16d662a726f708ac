/*
 * Reacts to a token refresh by starting RegistrationIntentService, which fetches and stores the
 * new token on its own worker thread.
 */
package com.MIVATOR.lol;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {
    private static final String TAG = "MyInstanceIDLS";

    /**
     * Hands the work to RegistrationIntentService whenever the token is refreshed.
     */
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
