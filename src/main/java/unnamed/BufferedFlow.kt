/*
 * Wraps any Flow as a ChannelFlowOperator so that buffer and context fusion can apply to it.
 * create rebuilds the same wrapper with the fused settings. Collection just forwards each value to
 * the upstream flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class BufferedFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        BufferedFlow(flow, context, capacity, onBufferOverflow)

    /**
     * Hands back the upstream flow itself, so operators fused onto this wrapper can be stripped
     * away.
     */
    override fun dropChannelOperators(): Flow<T> = flow

    override suspend fun flowCollect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
