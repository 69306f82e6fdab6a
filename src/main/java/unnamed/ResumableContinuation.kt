package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

internal class ResumableContinuation<T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ContinuationScopeBase<T>(context, uCont) {

    @Volatile
    private var `_decision$volatile` = UNDECIDED

    /**
     * Resume and suspend race on one CAS from UNDECIDED; whichever wins decides who delivers the
     * result.
     */
    private fun tryResume(): Boolean {
        while (true) {
            val decision = DECISION.get(this)
            when (decision) {
                UNDECIDED -> if (DECISION.compareAndSet(this, UNDECIDED, RESUMED)) return true
                SUSPENDED -> return false
                else -> error("Already resumed")
            }
        }
    }

    private fun trySuspend(): Boolean {
        while (true) {
            val decision = DECISION.get(this)
            when (decision) {
                UNDECIDED -> if (DECISION.compareAndSet(this, UNDECIDED, SUSPENDED)) return true
                RESUMED -> return false
                else -> error("Already suspended")
            }
        }
    }

    override fun resumeImpl(state: Any?) {
        if (tryResume()) return // completed before getResult invocation -- bail out
        // otherwise, getResult has already suspended, so the intercepted continuation is resumed
        uCont.intercepted().resumeCancellableWith(state.recoverResult(uCont))
    }

    override fun onCompleted(state: Any?) {
        resumeImpl(state)
    }

    internal fun getResult(): Any? {
        // Winning the CAS means resumeImpl has not run yet, so the caller suspends and resumeImpl
        // resumes uCont later.
        if (trySuspend()) return COROUTINE_SUSPENDED
        // otherwise, resumeImpl had already been invoked and we need to return result to the caller
        // see if the result is an exception that shall be thrown

        when (val state = unboxState(state)) {
            is HandledThrowable -> throw state.cause
            else -> return state
        }
    }

    private companion object {

        /**
         * The name must match the volatile property's JVM field name exactly, or newUpdater throws
         * during class initialisation.
         */
        val DECISION = AtomicIntegerFieldUpdater.newUpdater(
            ResumableContinuation::class.java,
            "_decision\$volatile"
        )

        /**
         * Each decision leaves UNDECIDED exactly once; any second transition throws.
         */
        const val UNDECIDED = 0
        const val SUSPENDED = 1
        const val RESUMED = 2
    }
}
