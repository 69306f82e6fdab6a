/*
 * Plays one YouTube video, given by id in the intent, full screen through the YouTube player
 * library. onCreate initializes the player view with an API key built from two parts and reads the
 * video id. The library then calls onInitializationSuccess, which configures the player and loads
 * and starts the video, or onInitializationFailure, which shows the error as a toast. The playback
 * and state listeners are registered, but their callbacks do nothing.
 */
package com.minolio.base.presentation.common.video.view;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.environs.SsgApplication;

import unnamed.ToastManager;
import kr.co.minolio.R;
import unnamed.InitializationError;
import unnamed.AnimationIds;

public class YoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener {

    public final static String EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID";

    public YouTubePlayerView youtubePlayerView;  // Youtube Player View
    public YouTubePlayer youTubePlayer;
    public String videoId ;

    @Override
    public void finish() {
        // The exit animation is set after finish, so closing always uses zoom_exit.
        super.finish();
        overridePendingTransition(0, AnimationIds.zoom_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        youtubePlayerView   = (YouTubePlayerView)findViewById(R.id.youtube_player_view);

        // API 키는 앱의 head 키와 리소스의 tail 문자열을 이어서 만든다
        youtubePlayerView.initialize(String.format("%s%s",((SsgApplication) SsgApplication.getContext()).getYtHeadKey(),  SsgApplication.getContext().getString(R.string.ytapikey_tail)), this);


        try {
            // An exception here falls back to an empty id; a missing extra gives null, without an
            // exception.
            videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        } catch(Exception e) {
            e.printStackTrace();
            videoId = "";
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, InitializationError errorReason) {

        String message = errorReason.toString(); // error msg

        // The toast shows errorReason's text on the activity held in
        // SsgApplication.sActivityContext, not on this activity.
        ToastManager.getInstance().showToast(SsgApplication.sActivityContext, message, 3000);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

        // A restored player is left as it is, so youTubePlayer stays unset and no video is loaded
        // again.
        if (!wasRestored) {

            youTubePlayer = player;

            player.setPlaybackEventListener(this);
            player.setPlayerStateChangeListener(this);
            player.setFullscreen(true);

            // ANDing with 8 keeps at most that one bit of the current control flags and clears all
            // the others.
            player.setFullscreenControlFlags(player.getFullscreenControlFlags() & 8);

            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

            // The video is loaded by id and then started at once.
            player.loadVideo(videoId);

            player.play();

        }
    }

    /////////////////////////////////////////////////////////////
    ///                  Change Listener                     ///
    /////////////////////////////////////////////////////////////
    @Override
    public void onPlaying() {

    }

    /**
     * This callback and the ones after it are empty, so playback and player-state events have no
     * effect in this activity.
     */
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
    public void onSeekTo(int newPositionMillis) {

    }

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
}
