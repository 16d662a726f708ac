// Stand-in for the ads SDK's listener (not served by any registry here). The stand-in ads never
// call it back.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() { }

    public void onAdFailedToLoad(int errorCode) { }

    public void onAdClosed() { }
}
