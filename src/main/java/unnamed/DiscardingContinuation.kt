package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Continuation that ignores whatever result it is resumed with
internal object DiscardingContinuation : Continuation<Any?> {
    override val context: CoroutineContext = EmptyCoroutineContext

    /**
     * Both success and failure results are dropped, exceptions included.
     */
    override fun resumeWith(result: Result<Any?>) {}
}
