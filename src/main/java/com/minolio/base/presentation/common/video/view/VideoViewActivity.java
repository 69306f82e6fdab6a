/*
 * Plays one video URL full screen in an SsgPlayerView, looping it, and on back reports the
 * playback position, play state and current URL. startActivity puts the URL and a start position
 * into the intent and launches either plainly or, when a fragment is given, for a result with
 * VIDEO_REQUEST_CODE. onCreate reads those extras, loads and seeks the player, and turns the
 * volume on once playback is ready. It keeps the screen on until onDestroy clears the flag and
 * releases the player.
 */
package com.minolio.base.presentation.common.video.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import kr.co.minolio.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import unnamed.AnimationIds;

public class VideoViewActivity extends AppCompatActivity {
	public static final int  VIDEO_REQUEST_CODE  = 1200;
	/**
	 * The result code is the custom 3000, not RESULT_OK, so callers must compare against
	 * VIDEO_RESULT_CODE.
	 */
	public static final int  VIDEO_RESULT_CODE   = 3000;
	public static final String VIDEO_URL          = "videoUrl";
	public static final String VIDEO_CURRENT_POSITION = "videoPosition";
	public static final String VIDEO_CURRENT_URI  = "videoUri";
	public static final String VIDEO_STATUS       = "videoStatus";
	public static final String VIDEO_PLAY         = "videoPlay";
	public static final String VIDEO_PAUSE        = "videoPause";

	public  SsgPlayerView playerView;
	@Override
	public void onBackPressed() {

		// The result has to be set before super.onBackPressed finishes the activity. The player is
		// only stopped and hidden afterwards, once its position and state have been read.
		Intent intent = new Intent();
		intent.putExtra(VIDEO_CURRENT_POSITION, playerView.getCurrentPosition());
		intent.putExtra(VIDEO_STATUS, playerView.isPlaying() ? VIDEO_PLAY : VIDEO_PAUSE );
		intent.putExtra(VIDEO_CURRENT_URI, playerView.getCurrentUrl());
		setResult(VIDEO_RESULT_CODE, intent);
		playerView.hideController();
		super.onBackPressed();
		playerView.stop();
		playerView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_view);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		playerView  = findViewById(R.id.viseo);

        playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING);
        playerView.setKeepScreenOn(true);
        playerView.setBackgroundColor(Color.TRANSPARENT);
		playerView.setShutterBackgroundColor(Color.TRANSPARENT);

		String url        = getIntent().getStringExtra(VIDEO_URL);
		// A missing extra gives 0, which seeks to the start, while -1 skips the seek.
		long currenTime   = getIntent().getLongExtra(VIDEO_CURRENT_POSITION, 0);

		// A failing load or seek is printed and swallowed, so onCreate goes on to set up focus,
		// controls and the listener.
		try {
			playerView.setVideoPath(url);
		    if(currenTime != -1)   playerView.seekTo(currenTime,false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		playerView.requestFocus();
		playerView.setUseController(true);

		playerView.setEventListener(new Player.Listener() {

			@Override
			public void onPlaybackStateChanged(int state) {
				if (state == Player.STATE_READY) {
					// Runs on every change into STATE_READY, for example again after buffering, so
					// the volume is turned on each time.
					playerView.setVolumeOn();
				}
			}
		});

		Player player = playerView.getPlayer();
		// When getPlayer returns null, no repeat mode is set.
		if(player != null) {
			player.setRepeatMode(Player.REPEAT_MODE_ONE);
		}
	}

	@Override
	public void onDestroy() {

		Window window = getWindow();
		if(window != null) window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if(playerView != null ) playerView.release();
		super.onDestroy();
	}

	@Override
	public void onStop() {
		// Pausing in onStop stops playback while the activity is not visible; release happens only
		// in onDestroy.
		if( playerView.isPlaying() ) playerView.pause();
		super.onStop();
	}

	public static void startActivity(@NonNull Activity activity, @Nullable Fragment fragment, @NonNull String url) {
		startActivity(activity, fragment, url, 0);
	}

	public static void startActivity(@NonNull Activity activity, @Nullable Fragment fragment, @NonNull String url,  final long currenTime) {
		Intent intent = new Intent(activity, VideoViewActivity.class);
		intent.putExtra(VIDEO_URL, url);
		intent.putExtra(VIDEO_CURRENT_POSITION, currenTime);

		// Only the fragment path asks for a result, so the extras set in onBackPressed reach a
		// caller only then.
		if(fragment == null) {

			activity.startActivity(intent);

		}else {

			fragment.startActivityForResult(intent, VIDEO_REQUEST_CODE);
		}
		// The zoom_enter animation is applied right after the launch, on both paths.
		activity.overridePendingTransition(AnimationIds.zoom_enter, 0);
	}


}
