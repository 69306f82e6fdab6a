/*
 * Thread that cancels the owner's record and event channels, then clears replayActive.
 */
package unnamed

class JobCancelThread(
    private val owner: SessionReplayUploader
) : Thread() {
    override fun run() {
        owner.recordChannel.cancel()
        owner.eventChannel.cancel()
        owner.replayActive = false
    }
}
