/*
 * Passes a coroutine's final state on to the wrapped continuation uCont, after recoverResult turns
 * the state into a Result. resumeWithState resumes uCont directly, while
 * resumeInterceptedWithState goes through its interceptor with cancellable resumption.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Coroutine that hands its final state back to the wrapped [uCont].
 */
internal open class DispatchedContinuation<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : BaseDeferredCoroutine<T>(context, true, true), CoroutineStackFrame {
    @JvmField
    val uCont: Continuation<T> = uCont

    override fun resumeWithState(state: Any?) {
        uCont.resumeWith(state.recoverResult(uCont))
    }

    override fun resumeInterceptedWithState(state: Any?) {
        uCont.intercepted().resumeCancellableWith(state.recoverResult(uCont))
    }

    /**
     * The caller frame is uCont only when it is itself a stack frame; otherwise null ends the
     * chain here.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() {
            return when (val cont = uCont) {
                is CoroutineStackFrame -> cont
                else -> null
            }
        }

    /**
     * Returning null means this wrapper adds no stack trace element of its own.
     */
    final override fun getStackTraceElement(): StackTraceElement? = null
    final override fun wrapsContinuation(): Boolean = true
}
