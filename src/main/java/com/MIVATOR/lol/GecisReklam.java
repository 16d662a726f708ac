/*
 * Wraps one InterstitialAd bound to the App's context. The constructor sets the unit id and the
 * close listener before the first load. After each close the listener asks for a fresh ad.
 * showInterstitial can therefore be called repeatedly and does nothing until the next ad is ready.
 */
package com.MIVATOR.lol;

import com.MIVATOR.lol.manra.App;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The on-demand interstitial (Geçiş Reklamı): loaded when built, shown by showInterstitial() only
 * once an ad has loaded, and loaded again after it is closed.
 */
public class GecisReklam {

    App app;
    InterstitialAd mInterstitialAd;

    public GecisReklam(App app) {
        this.app = app;
        mInterstitialAd = new InterstitialAd(app.context);
        mInterstitialAd.setAdUnitId(app.context.getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
        loadInterstitial();
    }

    public void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(deviceId())
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    public String deviceId() {
        return "YOUR_TEST_DEVICE_ID";
    }
}
