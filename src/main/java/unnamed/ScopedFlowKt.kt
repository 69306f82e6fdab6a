/*
 * Builds cold flows where each collect call runs block, with that collector, inside a fresh scope
 * made by flowScope, and returns once the block is done.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [block] undispatched in a flow coroutine bound to the caller's continuation.
 */
suspend fun <R> flowScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = ii6(continuation.context, continuation)
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

fun <R> scopedFlow(block: suspend CoroutineScope.(FlowCollector<R>) -> Unit): Flow<R> =
    object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            // Each collection makes its own scope, so separate collectors never share one run of
            // block.
            flowScope { block(this, collector) }
        }
    }
