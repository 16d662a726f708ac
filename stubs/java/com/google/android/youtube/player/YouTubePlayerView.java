// Stand-in for the video player SDK's view (not served by any registry here): a plain player.
// Initialising always succeeds, and the view shows which video it would play.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView screen;

    public YouTubePlayerView(Context context) { this(context, null); }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        addView(screen);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Calls back at once and ignores the key, while the real view initialises asynchronously
        // and can fail.
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) { screen.setText("Playing video " + videoId); }

            @Override
            public void setPlayerStyle(PlayerStyle style) { }
        }, false);
    }
}
