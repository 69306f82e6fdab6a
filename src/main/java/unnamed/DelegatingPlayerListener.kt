package unnamed

/**
 * A delegating player listener ([xed.e]) that allows the event listener to be updated after
 * the player has been initialized, while mirroring playback changes into [playerState].
 *
 * @property eventListener The event listener to be invoked.
 */
internal class DelegatingPlayerListener(
    private val playerState: VideoPlayerState? = null,
) : xed.e {
    /**
     * While null, callbacks are dropped, but playerState is still updated.
     */
    private var eventListener: xed.e? = null

    /**
     * This setter, setEventListener and clearEventListener all write the same field.
     */
    var oriEventListener: xed.e? get() = eventListener
        set(value) {
            eventListener = value
        }

    fun clearEventListener() {
        eventListener = null
    }

    fun setEventListener(listener: xed.e?) {
        eventListener = listener
    }

    override fun onEvents(player: xed, events: xed.d) {
        eventListener?.onEvents(player, events)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        eventListener?.onIsLoadingChanged(isLoading)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        eventListener?.onIsPlayingChanged(isPlaying)
    }

    override fun onMediaItemTransition(mediaItem: hdb?, reason: Int) {
        eventListener?.onMediaItemTransition(mediaItem, reason)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Playback was paused for reason 1
        if (!playWhenReady && reason == 1) {
            // Only a pause with reason 1 stores 4; other pause reasons, and resuming, leave
            // currentState as it was.
            playerState?.currentState = 4
        }
        eventListener?.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackParametersChanged(playbackParameters: wed) {
        eventListener?.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Player states 1..4 (idle, buffering, ready, ended) mapped onto the player state holder
        when (state) {
            1 -> playerState?.currentState = 0
            2 -> playerState?.currentState = 1
            3 -> playerState?.currentState = 2
            // Both 3 and 4 store 2, so the holder cannot tell a finished player from a ready one;
            // any other state value leaves currentState unchanged.
            4 -> playerState?.currentState = 2
        }
        // The holder is updated before forwarding, so the delegate already sees the new
        // currentState.
        eventListener?.onPlaybackStateChanged(state)
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        eventListener?.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    override fun onPlayerError(error: ted) {
        eventListener?.onPlayerError(error)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        eventListener?.onRepeatModeChanged(repeatMode)
    }

    override fun onTimelineChanged(timeline: tqj, reason: Int) {
        eventListener?.onTimelineChanged(timeline, reason)
    }

    override fun onPositionDiscontinuity(
        oldPosition: xed.f,
        newPosition: xed.f,
        reason: Int
    ) {
        eventListener?.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }
}
