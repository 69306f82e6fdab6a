/*
 * Creates an actor: a coroutine started in this scope whose block reads from a new channel, while
 * callers get only its send side. The coroutine class depends on the start mode, and any
 * completion handler is registered before the coroutine starts.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.newCoroutineContext

public fun <E> CoroutineScope.actor(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((throwable: Throwable?) -> Unit)? = null,
    block: suspend ActorScope<E>.() -> Unit
): SendChannel<E> {
    val newContext = newCoroutineContext(context)
    val channel = Channel<E>(capacity)
    // Lazy start modes use LazyActorCoroutine, which is also handed the block.
    val coroutine: ActorCoroutine<E> = if (start.isLazy) {
        LazyActorCoroutine(newContext, channel, block)
    } else {
        ActorCoroutine(newContext, channel, true)
    }
    if (onCompletion != null) {
        coroutine.invokeOnCompletion(onCompletion)
    }
    coroutine.start(start, coroutine, block)
    return coroutine
}
