/*
 * Wraps callback APIs as suspend calls bounded by a timeout, and resumes continuations only while
 * they are still active.
 */
package co.ab180.airbridge.internal.util

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

internal suspend fun <T> suspendCoroutineWithTimeout(
    timeMillis: Long,
    block: (CancellableContinuation<T>) -> Unit
): T? {
    var result: T? = null

    // On timeout, result stays null, so a resumed null value looks the same as a timeout.
    withTimeoutOrNull(timeMillis) {
        result = suspendCancellableCoroutine(block = block)
    }

    return result
}

internal fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (this.isActive) {
        this.resume(value)
    }
}
