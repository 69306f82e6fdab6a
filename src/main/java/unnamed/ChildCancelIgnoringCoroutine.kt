package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Passes context and uCont unchanged to x2g. Only childCancelled is overridden.
 */
internal class ChildCancelIgnoringCoroutine<T>(
        context: CoroutineContext,
        uCont: Continuation<T>
) : x2g<T>(context, uCont) {
    // a failing child does not cancel this coroutine
    override fun childCancelled(cause: Throwable): Boolean {
        return false
    }
}
