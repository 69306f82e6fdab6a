package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Creates a supervisor job with an optional [parent].
 */
fun SupervisorJob(parent: Job? = null) : CompletableJob = SupervisorJobImpl(parent)

/**
 * Runs the given [block] in a supervisor coroutine scope built on the caller's context.
 */
suspend fun <R> supervisorScope(block: suspend CoroutineScope.() -> R): R {
    // The block starts undispatched on the caller's thread, and the result returns directly if it
    // finishes without suspending.
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = ChildCancelIgnoringCoroutine<R>(uCont.context, uCont)
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }
}

@Deprecated(
    message = "Since 1.2.0, binary compatibility with versions <= 1.1.x",
    level = DeprecationLevel.HIDDEN
)
/**
 * Hidden level blocks new source calls; only already compiled callers still link to this
 * signature.
 */
fun SupervisorJob_2(parent: Job? = null): Job { // for binary compatibility
    return SupervisorJob(parent)
}
