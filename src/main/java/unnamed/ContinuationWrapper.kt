/*
 * Wraps a continuation so it resumes under a substituted coroutine context, forwarding every
 * result to the delegate; for stack walking it reports the delegate as caller frame and no element
 * of its own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationWrapper<T>(
    val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? {
        return null
    }

    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
}
