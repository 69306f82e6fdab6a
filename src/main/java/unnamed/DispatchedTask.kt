/*
 * Runs the resumption of a dispatched continuation as a task. Subclasses supply the delegate and
 * takeState, and may override how a state maps to an exception or a value and what happens to a
 * result dropped by cancellation. Run chooses between cancellation, an exceptional result and a
 * success, and resumes the delegate's inner continuation with the continuation's thread context
 * installed. Any throwable escaping that work, and any failure of afterTask, goes to
 * handleFatalException.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * resumeMode is only read in run, where a cancellable mode lets an inactive job override the taken
 * state.
 */
internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : zaj() {
    internal abstract val delegate: Continuation<T>

    internal abstract fun takeState(): Any?
    internal open fun cancelCompletedResult(takenState: Any?, cause: Throwable): Unit = Unit

    /**
     * Only a tg3 state counts as exceptional. Any other state, null included, is treated as a
     * success.
     */
    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? tg3)?.cause

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    public final override fun run() {
        // Read before the try, so afterTask in the outer finally still runs when the body throws.
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            @Suppress("UNCHECKED_CAST")
            val delegate = delegate as vx4<T> // unchecked cast
            val continuation = delegate.continuation
            val savedContext = continuation.context
            // The continuation runs with its thread context installed and restored afterwards
            val oldValue = bpj.updateThreadContext(savedContext, delegate.countOrElement)
            // When nothing was installed, no undispatched completion needs to hold the old value.
            val undispatchedCompletion = if (oldValue !== bpj.NO_THREAD_ELEMENTS) {
                ux3.updateUndispatchedCompletion(continuation, savedContext, oldValue)
            } else {
                null
            }
            try {
                val context = continuation.context
                val state = takeState() // taken in any case, even if cancelled
                val exception = getExceptionalResult(state)
                // The job is only checked when no exceptional result was taken, so that result wins over cancellation
                val job = if (exception == null && zx4.isCancellableMode(resumeMode)) context[yl9.Key] else null
                // A cancellable resume whose job is no longer active passes the taken state to
                // cancelCompletedResult and resumes with the job's cancellation exception instead.
                if (job != null && !job.isActive) {
                    val cause = job.cancellationException
                    cancelCompletedResult(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                // The saved context is restored here unless an undispatched completion exists and
                // its clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    bpj.restoreThreadContext(savedContext, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // runCatching keeps an afterTask failure from hiding fatalException, and both are
            // passed on.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // With both null nothing is reported. With both set, the afterTask failure is suppressed
        // under the body's exception, which becomes the cause.
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = hy3("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!)
        // The cause is wrapped in hy3 and handed to exception handling for the delegate's context.
        kotlinx.coroutines.a.handleCoroutineException(delegate.context, reason)
    }
}
