/*
 * Loops over recordChannel, and each message can start at most one upload pass. A pass runs only
 * when pendingDataItems is empty at the start. It then awaits persistChunk and rechecks the list.
 * It uploads the items in order: a null block gets an empty marker instead, and a daily bandwidth
 * cap can end the pass early. The finally block clears the list after every pass, whether it
 * completes, breaks or throws. The function returns only once the channel is closed.
 */
package unnamed

import java.util.Date
import kotlinx.coroutines.async

/**
 * Consumes the record channel and uploads the pending data items until the channel is closed.
 */
internal suspend fun SessionReplayUploader.runUploadPipeline() {
    for (message in recordChannel) {
        // A non-empty list means this message starts no pass and is only logged.
        if (pendingDataItems.isNotEmpty()) {
            logger.debug(TryBufferDataMessage(this))
        } else {
            // Using async and then await runs persistChunk on dispatchers.context and suspends
            // until it finishes, so the list is read only afterward.
            dispatchers.scope.async(dispatchers.context) {
                persistChunk()
            }.await()

            if (pendingDataItems.isEmpty()) {
                logger.delegate?.warn(
                    "No data to upload. Skipping."
                )
            } else {
                @Suppress("TooGenericExceptionCaught")
                try {
                    for (dataItem in pendingDataItems) {
                        val data = storage.readBlock(dataItem)
                        if (data == null) {
                            logger.delegate?.info("Empty data block. Skipping.")
                            dispatchers.scope.async(dispatchers.context) {
                                uploadEmptyBlockMarker(dataItem)
                            }.await()
                            continue
                        }

                        // check if should send data based on bandwidth restriction settings
                        if (bandwidthThrottler.enabled && bandwidthThrottler.limit != Int.MAX_VALUE) {
                            val todayFormatted = BandwidthThrottler.dateFormat.format(Date())

                            if (bandwidthThrottler.day == todayFormatted &&
                                bandwidthThrottler.sent >= bandwidthThrottler.limit
                            ) {
                                bandwidthThrottler.limitListener.onLimitReached(
                                    BandwidthLimitReached(
                                        bandwidthThrottler
                                    )
                                )
                                logger.warn(
                                    UploadThrottledMessage
                                )
                                // Leaving the loop skips the remaining items, and finally still
                                // clears them from the list.
                                break
                            }
                        }

                        val isSuccessful = uploadBatch(data, dataItem)
                        handleUploadResponse(isSuccessful, dataItem)
                    }
                } catch (ex: Throwable) {
                    // Any throwable ends the pass and is only logged.
                    logger.error("Error when uploading data from pipeline. Error: ${ex.message}")
                } finally {
                    pendingDataItems = emptyList()
                }
            }
        }
    }
    // Reached only after the channel is closed and drained.
    logger.delegate?.warn("Reached end of upload channel, may not upload again")
}
