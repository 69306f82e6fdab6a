package unnamed

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

/**
 * A delegating player listener ([Player.Listener]) that allows the event listener to be updated after
 * the player has been initialized, while mirroring playback changes into [playerState].
 *
 * @property eventListener The event listener to be invoked.
 */
internal class DelegatingPlayerListener(
    private val playerState: VideoPlayerState? = null,
) : Player.Listener {
    /**
     * While null, callbacks are dropped, but playerState is still updated.
     */
    private var eventListener: Player.Listener? = null

    /**
     * This setter, setEventListener and clearEventListener all write the same field.
     */
    var oriEventListener: Player.Listener? get() = eventListener
        set(value) {
            eventListener = value
        }

    fun clearEventListener() {
        eventListener = null
    }

    fun setEventListener(listener: Player.Listener?) {
        eventListener = listener
    }

    override fun onEvents(player: Player, events: Player.Events) {
        eventListener?.onEvents(player, events)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        eventListener?.onIsLoadingChanged(isLoading)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        eventListener?.onIsPlayingChanged(isPlaying)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        eventListener?.onMediaItemTransition(mediaItem, reason)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Playback was paused at the user's request
        if (!playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
            // Only a pause at the user's request stores 4; other pause reasons, and resuming, leave
            // currentState as it was.
            playerState?.currentState = 4
        }
        eventListener?.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        eventListener?.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Player states mapped onto the player state holder
        when (state) {
            Player.STATE_IDLE -> playerState?.currentState = 0
            Player.STATE_BUFFERING -> playerState?.currentState = 1
            Player.STATE_READY -> playerState?.currentState = 2
            // Both ready and ended store 2, so the holder cannot tell a finished player from a ready one;
            // any other state value leaves currentState unchanged.
            Player.STATE_ENDED -> playerState?.currentState = 2
        }
        // The holder is updated before forwarding, so the delegate already sees the new
        // currentState.
        eventListener?.onPlaybackStateChanged(state)
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        eventListener?.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    override fun onPlayerError(error: PlaybackException) {
        eventListener?.onPlayerError(error)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        eventListener?.onRepeatModeChanged(repeatMode)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        eventListener?.onTimelineChanged(timeline, reason)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        eventListener?.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }
}
