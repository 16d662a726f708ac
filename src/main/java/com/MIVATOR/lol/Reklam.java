/*
 * Drives ads for the activity the given App wraps: a banner found by view id, and an interstitial
 * shown on a repeating countdown. Banner methods act only once bannerSetup has found the AdView,
 * and the owning activity calls start, pause and kill from its lifecycle. The interstitial cycle
 * begins with gecisSetup, which stores two countdown lengths and calls gecisStart; each countdown
 * that runs out offers a loaded ad, then restarts with the second length. Most public methods
 * catch only OutOfMemoryError and ignore it, so other exceptions still reach the caller.
 */
package com.MIVATOR.lol;

import android.os.Handler;

import com.MIVATOR.lol.manra.App;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class Reklam {

    App app;

    public Reklam(App app) { this.app = app; }

    AdView adView;

    public void bannerSetup(int adview) {
        try {
            app.i(TAG, "bannerStart");
            // Looks the view up in app.activity, so this must run after that activity's content
            // view is set; if the id is absent, adView stays null and the other banner methods do
            // nothing.
            adView = (AdView) app.activity.findViewById(adview);
        } catch (OutOfMemoryError e) {
        }
    }

    public void bannerStart() {
        try {
            app.i(TAG, "bannerPause");
            if (adView != null) {
                // Both the deviceId() value and the emulator are registered as test devices on
                // each request.
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice(deviceId())
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .build();
                adView.loadAd(adRequest);
            }
        } catch (OutOfMemoryError e) {
        }
    }

    public void bannerPause() {
        try {
            app.i(TAG, "bannerPause");
            if (adView != null) {
                adView.pause();
            }
        } catch (OutOfMemoryError e) {
        }
    }

    public void bannerKill() {
        try {
            app.i(TAG, "bannerKill");
            if (adView != null) {
                adView.destroy();
            }
        } catch (OutOfMemoryError e) {
        }
    }

    // Geçiş Reklamı

    Timer timer;
    TimerTask timerTask;
    /**
     * Created when Reklam is constructed, so it posts to that thread's looper; timer ticks fire on
     * the Timer's own thread and are handed here so the countdown and the ad calls run on the
     * constructing thread.
     */
    final Handler handler = new Handler();
    int time, timeNow;

    /**
     * Static, so every Reklam instance shares the last lengths passed to gecisSetup.
     */
    private static int first, second;

    // ( ilk açılış süresi , sonraki açılışların süresi)
    public void gecisSetup(int _first, int _second) {
        try {
            app.i(TAG, "gecisSetup");
            first = _first;
            second = _second;
            // time holds the length the next gecisStart counts from.
            time = first;
            gecisStart();
        } catch (OutOfMemoryError e) {
        }
    }

    InterstitialAd mInterstitialAd;

    public void gecisStart() {
        try {
            app.i(TAG, "gecisStart");
            // A fresh InterstitialAd and load request start on every cycle, replacing the previous
            // ad object.
            mInterstitialAd = newInterstitialAd();
            loadInterstitial();
            // Cancelling first keeps only one countdown alive when gecisStart is called again from
            // the tick handler.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            initializeTimerTask();
            timeNow = time;
            // time serves twice: as the initial delay in milliseconds and as the number of
            // one-second ticks. With time 30, the first tick fires after 30 ms and sets timeNow to
            // 29, and the 31st tick, about 30 s later, drops it to -1 and offers the ad.
            timer.schedule(timerTask, time, 1000);
        } catch (OutOfMemoryError e) {
        }
    }

    public void gecisPause() {
        try {
            // Saving the remaining count lets the next gecisStart resume from it; timer must
            // already exist, since a null timer throws NullPointerException, which the catch does
            // not cover.
            time = timeNow;
            timer.cancel();
        } catch (OutOfMemoryError e) {
        }
    }

    public void gecisKill() {
        try {
            timer.cancel();
        } catch (OutOfMemoryError e) {
        }
    }

    public void initializeTimerTask() {
        try {
            timerTask = new TimerTask() {
                public void run() {
                    handler.post(new Runnable() {
                        public void run() {
                            timeNow--;
                            app.i(TAG, "time:" + timeNow);
                            // The ad is offered once the count passes zero; if it has not loaded
                            // yet, nothing is shown, but the cycle still restarts with the second
                            // length.
                            if (timeNow < 0) {
                                showInterstitial();
                                time = second;
                                gecisStart();
                            }
                        }
                    });
                }
            };
        } catch (OutOfMemoryError e) {
        }
    }

    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(app.context);
        interstitialAd.setAdUnitId(app.context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Kept until the countdown shows it.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load retries at once with a new request, with no limit on the number of
                // retries.
                loadInterstitial();
            }

            @Override
            public void onAdClosed() {

            }
        });
        return interstitialAd;
    }

    private void showInterstitial() {
        try {
            // show() is called only for a loaded ad, so calling this too early does nothing.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        } catch (OutOfMemoryError e) {
        }
    }

    private void loadInterstitial() {
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(deviceId())
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .build();
            // Uses the mInterstitialAd that gecisStart assigns just before calling this.
            mInterstitialAd.loadAd(adRequest);
        } catch (OutOfMemoryError e) {
        }
    }

    String TAG = "Reklam";

    /**
     * The returned id is what both request builders register as a test device.
     */
    public String deviceId() {
        return "YOUR_TEST_DEVICE_ID";
    }

}
