// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served by any registry; only the members this app calls.
package com.google.android.youtube.player;

import android.app.Activity;

/** Base activity for screens that host a YouTubePlayerView. */
public class YouTubeBaseActivity extends Activity {
}
