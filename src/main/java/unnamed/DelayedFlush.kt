package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Sends a flush event after ten seconds, unless replay is off or a flush is already pending.
 */
internal suspend fun CoroutineScope.delayedFlush(uploader: SessionReplayUploader) {
    if (isActive && uploader.replayActive && !uploader.flushing) {
        uploader.flushing = true
        try {
            // The flag is raised before the delay, so calls made during the ten-second wait add no
            // second flush.
            delay(10000)
            // trySend does not suspend.
            uploader.eventChannel.trySend(UploadEvent(UploadEventType.FLUSH, null))
        } finally {
            uploader.flushing = false
        }
    }
}
