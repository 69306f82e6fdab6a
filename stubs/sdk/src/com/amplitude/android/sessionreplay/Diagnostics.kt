// Stand-in for Amplitude Session Replay (com.amplitude:session-replay-android), not served by any registry; only the members this app calls.
package com.amplitude.android.sessionreplay

import com.google.gson.Gson

/**
 * Counts errors by where they happened and sums snapshot capture times, until the next upload
 * takes them as JSON and clears them.
 */
object Diagnostics {
    private val errors = LinkedHashMap<String, Int>()
    private var captureCount = 0
    private var captureMsTotal = 0L
    private var captureMsMax = 0L

    @JvmStatic
    fun trackError(error: Throwable, where: String) {
        trackError(error.javaClass.simpleName, where)
    }

    @JvmStatic
    @Synchronized
    fun trackError(kind: String, where: String) {
        val key = "$where:$kind"
        errors[key] = (errors[key] ?: 0) + 1
    }

    @JvmStatic
    @Synchronized
    fun trackCaptureMs(ms: Long) {
        captureCount++
        captureMsTotal += ms
        captureMsMax = maxOf(captureMsMax, ms)
    }

    @JvmStatic
    @Synchronized
    fun toJsonAndClear(gson: Gson): String {
        val json = gson.toJson(
            mapOf(
                "errors" to LinkedHashMap(errors),
                "capture" to mapOf("count" to captureCount, "totalMs" to captureMsTotal, "maxMs" to captureMsMax),
            )
        )
        errors.clear()
        captureCount = 0
        captureMsTotal = 0L
        captureMsMax = 0L
        return json
    }
}
