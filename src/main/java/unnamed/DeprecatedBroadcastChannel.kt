/*
 * Declares a deprecated broadcast-channel contract over ChannelUtils. It re-declares the send,
 * close and close-callback members and adds openSubscription and two cancel overloads, and any use
 * of the interface draws a compiler warning.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.SharedFlow

@Deprecated(
    "BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported",
    level = DeprecationLevel.WARNING
)
interface DeprecatedBroadcastChannel<E> : ChannelUtils<E> {
    fun openSubscription(): SubscriptionChannel<E>

    override val isClosedForSend: Boolean

    override val onSend: ClauseDescriptor

    override fun invokeOnClose(handler: ParamFunction<Throwable?, Unit>)

    @Deprecated(
        message = "Deprecated in the favour of 'trySend' method",
        replaceWith = ReplaceWith("trySend(element).isSuccess"),
        level = DeprecationLevel.ERROR
    )
    /**
     * Any Kotlin call to this fails to compile, and trySend(element).isSuccess is the given
     * replacement.
     */
    override fun offer(element: E): Boolean

    override suspend fun send(element: E)

    override fun trySend(element: E): ChannelResult<Unit>

    override fun close(cause: Throwable?): Boolean

    fun cancel(cause: CancellationException?)

    /**
     * Hidden from Kotlin source, but still declared for JVM callers.
     */
    @Deprecated(message = "Binary compatibility only", level = DeprecationLevel.HIDDEN)
    fun cancel(cause: Throwable): Boolean
}
