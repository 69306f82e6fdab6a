/*
 * Resumes continuations with cancellation checks, choosing between the dispatcher and the current
 * thread. A ResumableDispatch that needs dispatching stores its new state and resume mode and is
 * handed to its dispatcher. Otherwise it goes through this thread's event loop: it is queued if an
 * unconfined loop is already running, or resumed inline with the queue drained afterwards. An
 * inline resume first checks the context's Job and, if that Job is no longer active, fails with
 * its cancellation exception.
 */
package unnamed

@JvmField
internal val UNDEFINED = MarkerSymbol("UNDEFINED")

@JvmField
internal val REUSABLE_CLAIMED = MarkerSymbol("REUSABLE_CLAIMED")

/**
 * Resumes this continuation with a given [result]. A dispatched continuation is handed to its
 * dispatcher when that is needed and is otherwise resumed in the invoker's thread;
 * any other continuation is resumed directly.
 */
internal fun <T> Continuation<T>.resumeCancellableWith(
    result: Any?,
    onCancellation: ParamFunction<Throwable, Unit>? = null
): Unit = when (this) {
    is ResumableDispatch<T> -> resumeCancellableWith(result, onCancellation)
    else -> resumeWith(result)
}

internal fun <T> ResumableDispatch<T>.resumeCancellableWith(
    result: Any?,
    onCancellation: ParamFunction<Throwable, Unit>? = null
) {
    val newState = result.toState(onCancellation)
    if (dispatcher.isDispatchNeeded(context)) {
        // State and mode are written before dispatch so they are already in place when the
        // dispatcher runs this object.
        _state = newState
        resumeMode = 1
        dispatcher.dispatch(context, this)
    } else {
        executeUnconfined(newState, 1) {
            if (!resumeCancelled(newState)) {
                resumeUndispatched(result)
            }
        }
    }
}

private inline fun ResumableDispatch<*>.executeUnconfined(
    contState: Any?, mode: Int, doYield: Boolean = false,
    block: () -> Unit
): Boolean {
    val eventLoop = ThreadLocalEventLoopHolder.eventLoop
    // With doYield set and an empty unconfined queue, nothing runs and false is returned.
    if (doYield && eventLoop.isUnconfinedQueueEmpty()) return false
    // When an unconfined loop is already active, the continuation is queued instead of run nested,
    // and true is returned; otherwise the block runs here and false is returned.
    return if (eventLoop.isUnconfinedLoopActive()) {
        this._state = contState
        resumeMode = mode
        eventLoop.dispatchUnconfined(this)
        true
    } else {
        runUnconfinedEventLoop(eventLoop, block = block)
        false
    }
}

private fun ResumableDispatch<*>.resumeCancelled(state: Any?): Boolean {
    val job = context[Job]
    if (job != null && !job.isActive) {
        val cause = job.cancellationException
        cancelCompletedResult(state, cause)
        resumeWith(Result.failure<Any?>(cause))
        return true
    }
    return false
}

private fun ResumableDispatch<*>.resumeUndispatched(result: Any?) {
    val countOrElement = countOrElement
    val contState = result
    val continuation = continuation
    val context = continuation.context
    val updated = ThreadContextUtils.updateThreadContext(context, countOrElement)
    val result = if (updated !== ThreadContextUtils.NO_THREAD_ELEMENTS) {
        continuation.updateUndispatchedCompletion(context, updated)
    } else null
    try {
        continuation.resumeWith(contState)
    } finally {
        // The thread context is restored only when no undispatched completion was updated or
        // clearThreadContext() returns true.
        if (result == null || result.clearThreadContext()) {
            ThreadContextUtils.restoreThreadContext(context, updated)
        }
    }
}

private inline fun ResumableDispatch<*>.runUnconfinedEventLoop(
    eventLoop: EventLoop,
    block: () -> Unit
) {
    // The use count is raised before the block and lowered in finally, so it stays balanced even
    // when the block or a queued event throws.
    eventLoop.incrementUseCount(unconfined = true)
    try {
        block()
        while (eventLoop.processUnconfinedEvent()) { /* just pass */ }
    } catch (e: Throwable) {
        handleFatalException(e, null)
    } finally {
        eventLoop.decrementUseCount(unconfined = true)
    }
}

internal fun ResumableDispatch<Unit>.yieldUndispatched(): Boolean =
    executeUnconfined(Unit, 1, doYield = true) {
        run()
    }
