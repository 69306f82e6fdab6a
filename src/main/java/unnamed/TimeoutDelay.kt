/*
 * Internal extension of the coroutines Delay interface that makes implementers provide their own
 * invokeOnTimeout and build a message text for a given timeout Duration.
 */
package unnamed

import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

/**
 * [Delay] with an additional [timeoutMessage] method.
 */
@OptIn(InternalCoroutinesApi::class)
internal interface TimeoutDelay : Delay {
    /**
     * Redeclared without a body, so each implementer must override it instead of inheriting
     * Delay's default.
     */
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle
    fun timeoutMessage(timeout: Duration): String
}
