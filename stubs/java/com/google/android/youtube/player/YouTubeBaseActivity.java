// Stand-in for the video player SDK's host activity (not served by any registry here).
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
