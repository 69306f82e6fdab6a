package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.runBlocking

/**
 * Adds [element] into to this queue, if the queue is not closed,
 * blocking if necessary while the queue is full, waiting on a condition
 * until space becomes available.
 */
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Deprecated in the favour of 'trySendBlocking'. Consider handling the result of 'trySendBlocking' explicitly and rethrow exception if necessary",
        replaceWith = ReplaceWith("trySendBlocking(element)"))
@Throws(InterruptedException::class)
fun <E> Channel<E>.sendBlocking(element: E) {
    // Fast path that avoids runBlocking when the buffer has room.
    if (trySend(element).isSuccess) return
    // Blocks the calling thread. send throws if the channel is or becomes closed.
    runBlocking { send(element) }
}

/**
 * Adds [element] into to this queue, if the queue is not closed,
 * blocking if necessary while the queue is full, waiting on a condition
 * until space becomes available, returning its result as value of type [ChannelResult].
 * If the channel is closed before or during attempt to send an element,
 * [ChannelResult] will contain the exception that caused this channel to be closed.
 */
@OptIn(InternalCoroutinesApi::class)
public fun <E> Channel<E>.trySendBlocking(element: E): ChannelResult<Unit> {
    // trySend also fails on a closed channel. send then throws, and the catch turns that into a
    // closed result.
    val result = trySend(element)
    if (result.isSuccess) return result
    return runBlocking { try {
        send(element)
        ChannelResult.success(Unit)
    } catch (e: Throwable) {
        ChannelResult.closed(e)
    } }
}
