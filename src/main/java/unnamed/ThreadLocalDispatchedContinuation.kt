/*
 * A coroutine continuation wrapper that restores thread-local context around resumption. When the
 * continuation has no dispatcher, init captures the thread context into contextHolder and sets
 * threadLocalIsSet. resumeInContext first restores and drops that saved pair. It then installs the
 * continuation's own context, resumes, and restores the previous values afterward.
 */
package unnamed

import kotlin.to

class ThreadLocalDispatchedContinuation<T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopedCoroutineBase<T>(
    if (context[UndispatchedContextMarker] == null) context + UndispatchedContextMarker else context,
    uCont
) {

    // Marks that saveThreadContext has run at least once; nothing in this class resets it.
    @Volatile
    private var threadLocalIsSet = false

    @JvmField
    val contextHolder = ThreadLocal<Pair<CoroutineContext, Any?>>()

    init {
        // Without a dispatcher the thread context is captured here and restored on resume
        if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            val values = updateThreadContext(context, null)
            restoreThreadContext(context, values)
            saveThreadContext(context, values)
        }
    }

    override fun resumeInContext(state: Any?) {
        if (threadLocalIsSet) {
            contextHolder.get()?.let { (oldContext, oldValue) ->
                restoreThreadContext(oldContext, oldValue)
            }
            contextHolder.remove()
        }
        val result = recoverResult(state, uCont)
        val context = uCont.context
        var undispatchedCompletion: ThreadLocalDispatchedContinuation<*>? = null
        val oldValue = updateThreadContext(context, null)
        if (oldValue !== NO_THREAD_ELEMENTS) {
            undispatchedCompletion = uCont.updateUndispatchedCompletion<Any?>(context, oldValue)
        }
        try {
            uCont.resumeWith(result)
        } finally {
            // Restoration is skipped only when an undispatched completion exists and its
            // clearThreadContext reports that its saved context was already taken.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext())
                restoreThreadContext(context, oldValue)
        }
    }

    /**
     * Clears the stored context of this thread.
     * Returns `false` if a context was saved and has already been taken.
     */
    fun clearThreadContext(): Boolean {
        // This is true only if a context was saved and this thread's slot is already empty, which
        // makes the method return false.
        val notNULL = threadLocalIsSet && contextHolder.get() == null
        contextHolder.remove()
        return !notNULL
    }

    fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
        threadLocalIsSet = true
        contextHolder.set(context to oldValue)
    }
}
