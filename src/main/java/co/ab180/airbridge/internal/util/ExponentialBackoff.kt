/*
 * Counts retry attempts atomically and turns the count into a capped exponential delay; callers
 * increment the count before computing the delay, and reset it to start over.
 */
package co.ab180.airbridge.internal.util

import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

internal open class ExponentialBackoff(
    private val delayMillis: Long = 0,
    private val maxDelayMillis: Long = 0,
    private val multiplier: Double = 2.0,
    private val maxRetryCount: Int = Int.MAX_VALUE,
) {
    private val attempts = AtomicInteger(0)

    fun shouldRetry(): Boolean {
        return attempts.get() < maxRetryCount
    }

    fun incrementAttempt(): Int {
        return attempts.incrementAndGet()
    }

    fun computeDelay(): Long {
        val currentAttempt = attempts.get()
        // The first attempt waits 0; with delayMillis 100 and multiplier 2, attempt 3 waits 200
        // ms, capped by maxDelayMillis.
        if (currentAttempt <= 1) {
            return 0
        }

        return (delayMillis * multiplier.pow(currentAttempt - 2)).toLong().coerceAtMost(maxDelayMillis)
    }

    fun reset() {
        attempts.set(0)
    }
}
