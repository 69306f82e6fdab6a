// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served by any registry; only the members this app calls.
package com.google.android.youtube.player;

import unnamed.InitializationError;

public interface YouTubePlayer {
    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setFullscreen(boolean fullscreen);

    int getFullscreenControlFlags();

    void setFullscreenControlFlags(int flags);

    void setPlayerStyle(PlayerStyle style);

    void loadVideo(String videoId);

    void play();

    /**
     * Only DEFAULT exists in this stub; the YouTube Player API also has MINIMAL and CHROMELESS.
     */
    enum PlayerStyle {
        DEFAULT
    }

    /**
     * Only UNKNOWN exists here; the API's ErrorReason has many more, such as NETWORK_ERROR.
     */
    enum ErrorReason {
        UNKNOWN
    }

    /** What initializes players: the player view. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, InitializationError error);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }
}
