/*
 * Uploads one stored block of session-replay items and records the outcome. uploadBatch checks
 * capture, opt-out and sampling, sends the items with diagnostics and updates a per-day upload
 * tally. handleUploadResponse then deletes the block on HTTP 200 or keeps it for another attempt.
 */
package unnamed

import com.amplitude.android.sessionreplay.Diagnostics
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

class SessionReplayUploader(
    val config: com.amplitude.android.sessionreplay.SessionReplayManager,
    val storage: SessionStorage,
    val dispatchers: DispatcherHolder,
    val logger: ErrorLogger,
    val bandwidthThrottler: BandwidthState?
) {
    var pendingDataItems: List<Any> = emptyList()

    val uploadAttempts = AtomicInteger(0)
    val sequenceNumber = AtomicInteger(1)

    var replayActive = false
    var flushing = false

    val eventChannel: Channel<Event> = Channel(Channel.UNLIMITED)
    val recordChannel: Channel<SessionEvent> = Channel(Channel.UNLIMITED)

    init {
        // Each constructed uploader registers its own shutdown hook thread.
        Runtime.getRuntime().addShutdownHook(JobCancelThread(this))
    }

    suspend fun handleUploadResponse(
        response: SimpleUrlResponse,
        deleteBlockKey: String
    ) {
        // Only an exact 200 deletes the block; any other code, including other 2xx codes, leaves
        // it stored.
        if (response.code == 200) {
            // Removal runs on the storage dispatcher and is awaited, so this returns only after
            // removeBlock completes.
            dispatchers.scope.async(dispatchers.storageDispatcher) {
                storage.removeBlock(deleteBlockKey)
            }.await()
        } else {
            logger.error(
                "Error response: ${response.code}. Keeping data block for next upload attempt."
            )
        }
    }

    fun uploadBatch(
        dataItems: ArrayList<Any>,
        currentBlockName: String
    ): SimpleUrlResponse {
        if (!config.captureEnabled) {
            return SimpleUrlResponse("Session replay is disabled", 4)
        }

        if (config.optOut) {
            return SimpleUrlResponse("Session is opted out", 4)
        }

        // The block name must end in "-since-sequence"; for example, "blk-1700-3" gives since 1700
        // and sequence 3. A name without a dash, or with a non-numeric tail, throws.
        val segments = currentBlockName.split("-")
        val since = segments[segments.size - 2].toLong()
        val sequence = segments[segments.size - 1].toInt()

        if (!config.sampler.isSampled(since)) {
            return SimpleUrlResponse("Session not in sample", 4)
        }

        // If diagnostics fail, the error is logged and the upload still goes ahead with an empty
        // diagnostics string.
        var diagnosticsJson = ""
        try {
            diagnosticsJson = Diagnostics.toJsonAndClear(config.gson)
        } catch (e: Throwable) {
            config.sessionReplayLogger.logError(e, ErrorEvent(e))
        }

        config.sessionReplayLogger.logEvent(UploadStartedEvent(dataItems))

        if (config.internalOptions.logPayloads) {
            config.logger?.debug(config.prettyGson.toJson(dataItems))
        }

        // call endpoint
        val response = config.sessionReplayServer.buildRequest(
            config.getServerUrl(config.serverZone),
            config.apiKey,
            config.deviceId,
            since,
            sequence,
            dataItems,
            diagnosticsJson,
            config.context.packageName,
            config.library,
            config.sampleRate
        )
        // 날짜별 업로드 누적량 기록
        val throttler = config.bandwidthThrottler
        // The response's retryCount is the amount added to the day's total; zero leaves the stored
        // history untouched.
        val uploaded = response.retryCount
        if (throttler.enabled && uploaded != 0) {
            val today = BandwidthState.DATE_FORMAT.format(Date())
            // On the same day the amount accumulates, so 500 then 300 gives 800; on a different
            // day the total restarts at the new amount.
            if (throttler.currentDay == today) {
                throttler.uploadedToday += uploaded
            } else {
                throttler.uploadedToday = uploaded
            }
            // Stored as "day|total" under the upload-history key.
            throttler.store.save("upload-history", "$today|${throttler.uploadedToday}")
        }
        config.sessionReplayLogger.logEvent(UploadCompletedEvent(dataItems, response))
        return response
    }
}
