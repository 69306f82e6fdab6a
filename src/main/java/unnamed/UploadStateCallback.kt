/*
 * Maps the flag to an upload or max-retry-reached command and passes it to eventPipeline.h with
 * trySend, so the call never suspends.
 */
package unnamed

class UploadStateCallback(val eventPipeline: EventPipeline) : (Boolean) -> Unit {
    override fun invoke(shouldUpload: Boolean) {
        eventPipeline.h.trySend(
            if (shouldUpload) {
                "#!upload"
            } else {
                "#!maxRetryAttemptReached"
            },
        )
    }
}
