package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Marks a continuation whose intercepted form has been released: its coroutine has completed, so
 * reading its context or resuming it is an error.
 */
internal object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
