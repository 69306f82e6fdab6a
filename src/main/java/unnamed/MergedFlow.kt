/*
 * Merges several flows into one channel-backed flow. Collecting launches one child coroutine per
 * source in the producer scope, and each sends its values through one shared
 * ChannelSendingCollector, so items interleave in arrival order. fuse rebuilds the merge over the
 * same sources with new context, capacity and overflow settings, and produceImpl runs the
 * collection inside a produce coroutine. An empty source list launches nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MergedFlow<T>(
    private val flows: Iterable<CollectableFlow<T>>,
    context: CoroutineContext = EmptyCoroutineContext,
    // -2: optional channel capacity
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) :
    BaseChannelFlow<T>(context, capacity,onBufferOverflow){
    override suspend fun collectTo(scope: ProducerScope<T>) {
            val sink = ChannelSendingCollector(scope)
            flows.forEach {
                // Each source runs in its own child coroutine, so a slow or suspended source does
                // not hold back the others.
                scope.launch {
                    it.collect(sink)
                }
            }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): BaseChannelFlow<T> = MergedFlow(flows,context,capacity,onBufferOverflow)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> = scope.produce(context,capacity,onBufferOverflow, block = collectToFun)
}
