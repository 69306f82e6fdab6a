/*
 * Creates the block's coroutine up front, unintercepted, with this deferred as both receiver and
 * completion. Passing false to the parent holds execution back until onStart starts that
 * continuation cancellably.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.CoroutineScope

// Deferred that runs its block only once it is started.
internal class StartableCoroutine<T>(
parentContext: CoroutineContext, block: suspend CoroutineScope.() -> T ) : AwaitableDeferred<T>(parentContext, false) {
    private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(receiver = this, completion = this)
    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }
}
