/*
 * Plays one video, whose id comes from Cfg.video, in a chromeless YouTube player, and runs a
 * Reklam banner alongside it. The banner's start, pause and destroy follow the activity lifecycle,
 * and the player reports setup results through the two OnInitializedListener callbacks.
 */
package com.MIVATOR.lol;

import android.os.Bundle;
import android.widget.Toast;

import com.MIVATOR.lol.manra.App;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class Youtube_Activity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private YouTubePlayerView youTubeView;
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_);

        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Initialisation is asynchronous; the result arrives later in onInitializationSuccess or
        // onInitializationFailure on this activity.
        youTubeView.initialize(getString(R.string.youtube_video_api_key), this);

        app = new App(Youtube_Activity.this);
        reklam = new Reklam(app);
        // App is built from this activity so bannerSetup can find R.id.adView in the content view
        // set above.
        reklam.bannerSetup(R.id.adView);

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors get the player library's own dialog under request code 1; any other
        // error only shows a toast with the error text.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format("error: %s", errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A restored player keeps its video and style, so both are set only on a first
        // initialisation.
        if (!wasRestored) {
            youTubePlayer.loadVideo(Cfg.video.getVideoId());
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        }
    }


    Reklam reklam;
    App app;

    @Override
    public void onStart() {
        // onStart and onResume both call bannerStart, so a fresh start sends two banner load
        // requests.
        if (reklam != null) {
            reklam.bannerStart();
        }
        super.onStart();
    }

    @Override
    protected void onResume() {
        if (reklam != null) {
            reklam.bannerStart();
        }
        super.onResume();

    }

    @Override
    public void onStop() {
        if (reklam != null) {
            // onStop destroys the banner, while onPause only pauses it.
            reklam.bannerKill();
        }
        super.onStop();

    }

    @Override
    protected void onPause() {
        if (reklam != null) {
            reklam.bannerPause();
        }
        super.onPause();
    }

}
