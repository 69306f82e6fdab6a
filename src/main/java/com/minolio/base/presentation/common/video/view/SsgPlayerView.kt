/*
 * Wraps StyledPlayerView around a fresh ExoPlayer that each setVideoPath call builds, choosing the
 * media source from the URL's inferred content type. Besides ExoPlayer's own playbackState, it
 * keeps a separate state code and scale type in playerState, and the listener wrapper is given
 * that same object. The is-properties combine both sources of state. Each player is built muted,
 * and setVolume then decides the level from isAlwaysMute and the global mute setting.
 */
package com.minolio.base.presentation.common.video.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util
import unnamed.CacheDataSourceFactory
import unnamed.NetworkSettingsManager as NetworkSettings
import unnamed.DelegatingPlayerListener as PlayerListener
import unnamed.VideoPlayerState as PlayerState

class SsgPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyledPlayerView(context, attrs, defStyleAttr) {

    init {
        // When the view is constructed off the main thread, hiding the controller is posted to the
        // main looper and takes effect after the constructor returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            useController = false
        } else {
            Handler(Looper.getMainLooper()).post { useController = false }
        }

        setBackgroundColor(Color.TRANSPARENT)
        setShutterBackgroundColor(Color.TRANSPARENT)
    }

    // currentState: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused
    // scaleType: 1 fit, 2 crop
    private val playerState = PlayerState()

    private val playerListener = PlayerListener(playerState)

    /**
     * True only when a player exists and is neither idle nor buffering, which in practice means
     * ready or ended.
     */
    private val isReady: Boolean
        get() = player != null && player?.playbackState != Player.STATE_IDLE && player?.playbackState != Player.STATE_BUFFERING

    fun clearEventListener() {
        playerListener.clearEventListener()
    }

    val currentPosition: Long
        get() = player?.currentPosition ?: -1

    /**
     * Prefers the media item's mediaId and falls back to the URI text when mediaId is null or
     * empty.
     */
    val currentUrl: String
        get() {
            var url = player?.currentMediaItem?.mediaId
            if (url.isNullOrEmpty()) {
                url = player?.currentMediaItem?.localConfiguration?.uri.toString()
            }
            return url
        }

    /**
     * Needs both ExoPlayer readiness and state 4, so a pause issued while buffering reports false.
     */
    val isPause: Boolean
        get() = isReady && playerState.currentState == 4


    val isPlaying: Boolean
        get() = when {
            isReady && player?.isPlaying == true -> true
            // Reports playing from the local state 3 even while the player is buffering or absent,
            // for example right after start().
            playerState.currentState == 3 -> true
            else -> false
        }

    /**
     * True when any one of the three conditions holds.
     */
    val isPrepared: Boolean
        get() = playerState.currentState == 2 || player?.playbackState == Player.STATE_READY || player?.playbackState == Player.STATE_ENDED


    val isPreparing: Boolean
        get() = playerState.currentState == 1 && player?.playbackState == Player.STATE_BUFFERING

    fun pause() {
        playerState.currentState = 4
        player?.pause()
    }


    /**
     * Mutes, clears and releases the player before detaching it from the view, and does nothing to
     * the player when none is attached.
     */
    fun release() {
        playerState.currentState = 0
        player?.let {
            (player as? ExoPlayer)?.volume = 0f
            it.clearMediaItems()
            it.release()
        }
        setPlayer(null)
    }


    /**
     * Resuming with paused false does not set state 3; only a paused seek changes the local state.
     */
    fun seekTo(time: Long, paused: Boolean) {
        player?.seekTo(time)
        player?.playWhenReady = !paused
        if (paused) playerState.currentState = 4
    }


    fun setEventListener(eventListener: Player.Listener) {
        playerListener.setEventListener(eventListener)
    }

    /**
     * A value of 2 selects zoom with cropping; any other value falls back to fit and stores 1. The
     * stored 1 or 2 matches ExoPlayer's C.VIDEO_SCALING_MODE values, so setVideoPath can assign it
     * directly to a player built later.
     */
    fun setScaleType(scaleType: Int) {
        if (scaleType == 2) {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            playerState.scaleType = 2
            (player as? ExoPlayer)?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        } else {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            playerState.scaleType = 1
            (player as? ExoPlayer)?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        }
    }

    fun setVideoPath(videoPath: String) {
        var exoPlayer: ExoPlayer? = null
        try {
            // Frees any previous player first, so one view never holds two players.
            release()

            playerState.currentState = 1
            exoPlayer = ExoPlayer.Builder(context)
                .setSeekBackIncrementMs(5000)
                .setSeekForwardIncrementMs(5000)
                .build()
            exoPlayer.apply {
                playWhenReady = false
                repeatMode = Player.REPEAT_MODE_OFF
                addListener(playerListener)
                // Set scaling mode (center_fit or center_crop)
                videoScalingMode = playerState.scaleType
                val mediaItem: MediaItem = MediaItem.fromUri(videoPath)
                val mediaSource: MediaSource =
                    when (Util.inferContentType(Uri.parse(videoPath))) {
                        C.TYPE_DASH -> DashMediaSource.Factory(
                            DefaultDataSource.Factory(
                                context
                            )
                        ).createMediaSource(mediaItem)

                        C.TYPE_SS -> SsMediaSource.Factory(
                            DefaultDataSource.Factory(
                                context
                            )
                        ).createMediaSource(mediaItem)

                        C.TYPE_HLS -> HlsMediaSource.Factory(
                            DefaultDataSource.Factory(
                                context
                            )
                        ).createMediaSource(mediaItem)

                        C.TYPE_RTSP -> RtspMediaSource.Factory().createMediaSource(mediaItem)

                        else -> ProgressiveMediaSource.Factory(
                            CacheDataSourceFactory(
                                context,
                                (10 * 1024 * 1024).toLong(),
                                null
                            )
                        ).createMediaSource(mediaItem)
                    }
                setMediaSource(mediaSource)
                // The new player starts muted; setVolume below decides whether it becomes audible.
                volume = 0f
            }
            setPlayer(exoPlayer)
            player?.prepare()
            // Playback begins on its own once preparation has buffered enough, without a separate
            // start() call.
            player?.playWhenReady = true

            setVolume()
        } catch (e: Exception) {
            // A player that failed before setPlayer is not attached to the view, so it is released
            // here directly. release() then clears any attached player, and the error reaches the
            // listener as an unspecified PlaybackException.
            if (player !== exoPlayer) exoPlayer?.release()
            release()
            playerListener.onPlayerError(
                PlaybackException(e.message, e, PlaybackException.ERROR_CODE_UNSPECIFIED)
            )
        }
    }

    /**
     * isAlwaysMute forces volume 0; otherwise the global mute setting chooses between 1 and 0.
     */
    fun setVolume() {
        player?.let {
            when {
                !playerState.isAlwaysMute -> {
                    (player as? ExoPlayer)?.volume =
                        if (!NetworkSettings.getInstance().isMute) 1f else 0f
                }

                else -> {
                    (player as? ExoPlayer)?.volume = 0f
                }
            }

        }
    }

    /**
     * The flag outlives the current player, because setVolume reads it again after each
     * setVideoPath.
     */
    fun setVolumeOff() {
        playerState.isAlwaysMute = true
        player?.let {
            (player as? ExoPlayer)?.volume = 0f
        }
    }

    /**
     * Sets full volume directly without consulting the global mute setting that setVolume checks.
     */
    fun setVolumeOn() {
        playerState.isAlwaysMute = false
        player?.let {
            (player as? ExoPlayer)?.volume = 1f
        }
    }

    /**
     * Calls play only when not already playing, but always records state 3, even when no player is
     * attached.
     */
    fun start() {
        if (!isPlaying) {
            player?.play()
        }
        playerState.currentState = 3
    }


    /**
     * Detaches the event listener before stopping and releasing, so events raised during teardown
     * are not forwarded.
     */
    fun stop() {
        playerState.currentState = 0
        playerListener.setEventListener(null)
        player?.apply {
            stop()
        }
        release()
    }
}
