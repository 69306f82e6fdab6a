/*
 * Wraps ExoPlayer in a StyledPlayerView with no controller and a transparent background, building
 * a new player for each source in setVideoPath and tearing it down in release. A VideoPlayerState
 * holds a numeric playback state, the scale type and a sticky mute flag. The control methods write
 * that state alongside their calls on the player, and the is* queries combine it with the player's
 * own playbackState. Player events reach one DelegatingPlayerListener, and callers attach their
 * Player.Listener to it with setEventListener. Without a player, start, pause and seekTo only
 * change the stored state.
 */
package com.video.view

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
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util
import unnamed.DelegatingPlayerListener
import unnamed.NetworkSettingsManager
import unnamed.CacheDataSourceFactory as VideoCacheDataSourceFactory
import unnamed.VideoPlayerState

class SsgPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StyledPlayerView(context, attrs, defStyleAttr) {

    private val playerState = VideoPlayerState()
    private val delegatingPlayerListener = DelegatingPlayerListener(playerState)

    init {
        // useController must be set on the main thread, so a view built on another thread posts
        // the change instead of applying it at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            useController = false
        } else {
            Handler(Looper.getMainLooper()).post {
                useController = false
            }
        }

        setBackgroundColor(Color.TRANSPARENT)

        setShutterBackgroundColor(Color.TRANSPARENT)
    }

    fun isPlayerActive(): Boolean {
        // Copied to a local so the null check and both playbackState reads use the same player.
        val player = player
        return player != null &&
            player.playbackState != Player.STATE_IDLE &&
            player.playbackState != Player.STATE_ENDED
    }

    fun clearEventListener() {
        delegatingPlayerListener.clearEventListener()
    }
    fun getCurrentPosition(): Long {
        // Returns -1 when no player is attached.
        return player?.currentPosition ?: -1
    }

    fun getCurrentUrl(): String {
        val player = player
        // Prefers a non-empty mediaId and otherwise falls back to the string form of the current
        // item's URI.
        return player?.currentMediaItem?.mediaId?.takeIf { it.isNotEmpty() }
            ?: player?.currentMediaItem?.localConfiguration?.uri.toString()
    }

    // Player states: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused.
    fun isPause(): Boolean {
        return playerState.currentState == 4 && isPlayerActive()
    }

    fun isPlaying(): Boolean {
        // Elvis binds tighter than && and || here, so this reads as (active and actually playing)
        // or stored state 3. Stored state 3 alone is enough, even while the player is buffering.
        return isPlayerActive() && player?.isPlaying ?: false ||
                playerState.currentState == 3
    }

    fun isPrepared(): Boolean {
        // Either the stored state or the player's READY or ENDED state counts, so a finished clip
        // still reports prepared.
        return playerState.currentState == 2 ||
                (player?.playbackState == Player.STATE_READY) ||
                (player?.playbackState == Player.STATE_ENDED)
    }

    fun isPreparing(): Boolean {
        return playerState.currentState == 1 &&
            player?.playbackState == Player.STATE_BUFFERING
    }

    fun pause() {
        playerState.currentState = 4
        player?.pause()
    }

    fun release() {
        playerState.currentState = 0
        // Muting before clearing and releasing keeps the old player silent while it shuts down.
        // Setting player to null afterwards detaches it from the view.
        player?.let {
            if (it is ExoPlayer) {
                it.volume = 0f
            }
            it.clearMediaItems()
            it.release()
        }
        player = null
    }

    fun seekTo(framePosition: Long, isPause: Boolean) {
        player?.seekTo(framePosition)
        // Resuming only sets playWhenReady. The stored state becomes 4 when pausing but is not set
        // to 3 when resuming.
        player?.playWhenReady = !isPause
        if (isPause) playerState.currentState = 4
    }

    fun setEventListener(eventListener: Player.Listener) {
        delegatingPlayerListener.setEventListener(eventListener)
    }

    fun setScaleType(type: Int) {
        if (type == 2) {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            // The stored 2 or 1 equals the ExoPlayer scaling-mode constant chosen in this branch,
            // so setVideoPath hands it straight to the next player.
            playerState.scaleType = 2
            (player as? ExoPlayer)?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        } else {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            playerState.scaleType = 1
            (player as? ExoPlayer)?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        }
    }

    fun setVideoPath(videoPath: String) {
        var newPlayer: ExoPlayer? = null
        try {
            // Frees any previous player before building the new one, so only one player is held at
            // a time.
            release()
            playerState.currentState = 1

            newPlayer = ExoPlayer.Builder(context)
                .setSeekBackIncrementMs(5000L)
                .setSeekForwardIncrementMs(5000L)
                .build()

            // Kept false until the media source is set and prepare has been called below.
            newPlayer.playWhenReady = false
            newPlayer.repeatMode = Player.REPEAT_MODE_OFF
            newPlayer.addListener(delegatingPlayerListener)
            newPlayer.videoScalingMode = playerState.scaleType

            val videoItem = MediaItem.fromUri(videoPath)

            // The type is inferred from the URI, for example a path ending in .m3u8 gives HLS.
            // Anything unrecognised goes to the progressive branch with the cache factory.
            val contentType = Util.inferContentType(Uri.parse(videoPath))

            val mediaSourceFactory =
            when (contentType) {
                C.CONTENT_TYPE_DASH ->
                    DashMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(videoItem)

                C.CONTENT_TYPE_SS ->
                    SsMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(videoItem)

                C.CONTENT_TYPE_HLS ->
                    HlsMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(videoItem)

                C.CONTENT_TYPE_RTSP ->
                    RtspMediaSource.Factory().createMediaSource(videoItem)

                else ->
                    ProgressiveMediaSource.Factory(VideoCacheDataSourceFactory(context, 10L * 1024 * 1024, null))
                        .createMediaSource(videoItem)
            }

            newPlayer.setMediaSource(mediaSourceFactory)
            // Starts muted, then setVolume picks the final level from the mute flag and the
            // network setting.
            newPlayer.volume = 0f
            player = newPlayer
            player?.prepare()
            player?.playWhenReady = true

            setVolume()
        } catch (e: Exception) {
            // A failed setup releases the new player, leaves the view idle (state 0) and is
            // reported to the listener.
            if (player !== newPlayer) newPlayer?.release()
            release()
            delegatingPlayerListener.onPlayerError(
                PlaybackException(e.message, e, PlaybackException.ERROR_CODE_UNSPECIFIED)
            )
        }
    }

    fun setVolume() {
        player?.let {
            if (!playerState.isAlwaysMute) {
                // Unless always-mute is set, the volume follows the mute setting from
                // NetworkSettingsManager: 0 when muted, otherwise 1.
                val vol = if (NetworkSettingsManager.getInstance().isMute()) 0f else 1f
                if (it is ExoPlayer) {
                    it.volume = vol
                }
            } else {
                if (it is ExoPlayer) {
                    it.volume = 0f
                }
            }
        }
    }

    fun setVolumeOff() {
        // The flag outlives the current player, so later setVolume calls, including the one in
        // setVideoPath, keep it muted.
        playerState.isAlwaysMute = true
        (player as? ExoPlayer)?.volume = 0f
    }

    fun setVolumeOn() {
        playerState.isAlwaysMute = false
        (player as? ExoPlayer)?.volume = 1f
    }

    fun start() {
        // Because isPlaying also accepts stored state 3, calling start again while the state is 3
        // skips play().
        if (!isPlaying()) {
            player?.play()
        }
        playerState.currentState = 3
    }

    fun stop() {
        playerState.currentState = 0
        // Detaches the caller's listener first, so the stop and release below are not reported to
        // it.
        delegatingPlayerListener.setEventListener(null)
        player?.stop()
        release()
    }
}
