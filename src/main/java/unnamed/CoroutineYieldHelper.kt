/*
 * Suspends the calling coroutine so other coroutines on the same dispatcher can run first. If the
 * continuation is not a DispatchedContinuation, it returns at once without suspending. When the
 * dispatcher says no dispatch is needed, a YieldContext probe detects Unconfined, which decides
 * between yieldUndispatched and a normal suspension.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 讓出目前協程佔用的執行緒，讓同一調度器上的其他協程有機會先執行
 */
suspend fun yield(): Unit = suspendCoroutineUninterceptedOrReturn { uCont ->
    val context = uCont.context
    // Throws here if the job is already cancelled, so a cancelled coroutine fails instead of
    // yielding.
    context.ensureActive()
    val cont = uCont.intercepted() as? DispatchedContinuation<Unit>
    if (cont == null) {
        Unit
    } else if (cont.dispatcher.isDispatchNeeded(context)) {
        cont.dispatchYield(context, Unit)
        COROUTINE_SUSPENDED
    } else {
        // 調度器不需要分派時，透過 YieldContext 判斷是否為 Unconfined
        val yieldContext = YieldContext()
        cont.dispatchYield(context + yieldContext, Unit)
        if (yieldContext.dispatcherWasUnconfined) {
            if (cont.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        } else {
            COROUTINE_SUSPENDED
        }
    }
}
