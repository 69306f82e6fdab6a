/*
 * Keeps a single lazily created intercepted wrapper: intercepted() asks the context's interceptor
 * once and caches the result, and releaseIntercepted() hands it back and then swaps in a marker.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/*
 * Continuation that resolves its intercepted form lazily from the context's
 * interceptor and caches it until released.
 */

internal abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws if the context was null, so a context must come either directly or through a non-null
     * completion.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Release only happens when an interceptor wrapped this; a null field or self means
        // nothing is handed back, otherwise the interceptor must still be in the context.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // After release, intercepted() returns CompletedContinuation instead of intercepting
        // again.
        this.intercepted = CompletedContinuation
    }
}
