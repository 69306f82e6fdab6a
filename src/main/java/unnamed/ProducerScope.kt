/*
 * Declares a coroutine scope that is also a send channel, exposes the underlying channel and
 * redeclares the SendChannel members for implementers.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel

interface ProducerScope<E> : CoroutineScope, SendChannel<E> {
    val channel: SendChannel<E>

    override val coroutineContext: CoroutineContext

    override val isClosedForSend: Boolean

    override val onSend: SelectClause2<E, SendChannel<E>>

    override fun close(cause: Throwable?): Boolean

    override fun invokeOnClose(handler: ParamFunction)

    /**
     * Calls to offer fail to compile and must use trySend instead.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Deprecated in the favour of 'trySend' method", replaceWith = ReplaceWith(expression = "trySend(element).isSuccess", imports = []))
    override fun offer(element: E): Boolean

    override suspend fun send(element: E)

    /**
     * Returns a ChannelResult at once instead of suspending the way send does.
     */
    override fun trySend(element: E): ChannelResult<Unit>
}
