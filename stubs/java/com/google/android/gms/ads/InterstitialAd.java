// Stand-in for the ads SDK's interstitial (not served by any registry here): it serves no ad, so
// it is never loaded, shows nothing and calls no listener back.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) { }

    /**
     * Always false here, while the real ad turns true once loaded.
     */
    public boolean isLoaded() { return false; }

    public void show() { }
}
