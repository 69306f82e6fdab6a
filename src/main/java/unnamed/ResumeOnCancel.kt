/*
 * Resumes the waiting continuation with Unit when invoked, ignoring any cause.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnCancel(private val continuation: Continuation<Unit>) : JobNode() {
    override fun invoke(cause: Throwable?) {
        continuation.resume(Unit)
    }
}
