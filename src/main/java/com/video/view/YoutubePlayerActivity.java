/*
 * Full-screen activity that plays one YouTube video, whose id comes from the EXTRA_VIDEO_ID intent
 * extra. onCreate starts player initialization with this activity as the callback. On a fresh
 * initialization the activity registers itself as the playback and state listener, switches to
 * fullscreen, and loads and plays the video. The playback and state callbacks are empty, and a
 * failed initialization is shown as a toast. Closing the activity applies an exit animation.
 */
package com.video.view;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.environs.SsgApplication;

import unnamed.AnimationIds;
import kr.co.minolio.R;
import unnamed.InitializationError;
import unnamed.ToastHelper;

public class YoutubePlayerActivity  extends YouTubeBaseActivity implements YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener, YouTubePlayer.OnInitializedListener {
    /**
     * Intent extra key under which the caller passes the video id.
     */
    public static final String EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID";
    public YouTubePlayerView youtubePlayerView;
    public YouTubePlayer youTubePlayer;
    public String videoId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        youtubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        // The API key is two strings joined by the format: a value from the application object
        // followed by a string resource.
        youtubePlayerView.initialize(String.format("%s%s", ((SsgApplication)SsgApplication.getContext()).getYtHeadKey(), SsgApplication.getContext().getString(R.string.ytapikey_tail)), this);
        try {
            videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        }
        catch(Exception e) {
            e.printStackTrace();
            // If reading the extra throws, the id falls back to an empty string.
            videoId = "";
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this transition replaces the default one: no enter
        // animation, and zoom_exit for the leaving screen.
        overridePendingTransition(0, AnimationIds.zoom_exit);
    }

    /**
     * PlaybackEventListener
     */
    @Override
    public void onPlaying() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean isBuffering) {

    }

    @Override
    public void onSeekTo(int positionMillis) {

    }

    /**
     * PlayerStateChangeListener
     */
    @Override
    public void onLoading() {
    }

    @Override
    public void onLoaded(String videoId) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
    }

    /**
     * OnInitializedListener
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // The player is set up and started only on a fresh start (wasRestored false), and a
        // restored player keeps its state.
        if (!wasRestored) {
            youTubePlayer = player;
            youTubePlayer.setPlaybackEventListener(this);
            youTubePlayer.setPlayerStateChangeListener(this);
            youTubePlayer.setFullscreen(true);
            // Masking with 8 keeps only that bit of the player's current fullscreen control flags
            // and clears every other bit.
            youTubePlayer.setFullscreenControlFlags(player.getFullscreenControlFlags() & 8);
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            youTubePlayer.loadVideo(videoId);
            // The video is loaded with the id from the intent and then started at once.
            youTubePlayer.play();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, InitializationError youTubeInitializationResult) {
        String strError = youTubeInitializationResult.toString();
        // The failure result's text is shown for 3000 ms, using the application's stored activity
        // context rather than this activity.
        ToastHelper.getInstance().showToast(SsgApplication.sActivityContext, strError, 3000L);
    }
}
