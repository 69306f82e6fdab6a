/*
 * Helpers for flow collection under a coroutine context: wrap a collector so its emissions use a
 * given context, view any flow as a channel flow, and run a suspend block with a new thread
 * context installed without dispatching.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

object FlowContextUtils {
    @JvmStatic
    fun <T> preserveContext(collector: FlowCollector<T>, emitContext: CoroutineContext): FlowCollector<T> {
        // These collectors are returned as they are, without a context wrapper
        if (collector is ChannelEmitter<*> || collector is NoOpFlowCollector<*>) return collector
        // Every other collector is wrapped so it receives emitContext.
        return UndispatchedContextCollector(collector, emitContext)
    }

    @JvmStatic
    fun <T> asChannelFlow(flow: CollectableFlow<T>): BaseChannelFlow<T> =
        flow as? BaseChannelFlow<T> ?: BufferedFlow(flow)

    // Runs block with newContext installed on the current thread, without dispatching
    @JvmStatic
    suspend fun <T, P> withContextUndispatched(
        newContext: CoroutineContext,
        value: P,
        countOrElement: Any = ThreadContextUtils.threadContextElements(newContext),
        block: suspend (P) -> T
    ): T = suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldState = ThreadContextUtils.updateThreadContext(newContext, countOrElement)
        // The finally restores the old thread context whether block finishes, suspends or throws.
        try {
            block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(uCont, newContext))
        } finally {
            ThreadContextUtils.restoreThreadContext(newContext, oldState)
        }
    }
}
