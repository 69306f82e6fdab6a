// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served by any registry; only the members this app calls.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.InitializationError;

/**
 * The player's place in a layout. No YouTube player service is present here, so initialize
 * always answers with SERVICE_MISSING, as the real view does on a device without YouTube.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.trim().isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        post(() -> listener.onInitializationFailure(this, InitializationError.SERVICE_MISSING));
    }
}
