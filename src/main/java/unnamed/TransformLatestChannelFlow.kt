/*
 * A channel-based flow operator that applies a suspend transform to each upstream value and
 * cancels the previous transform when a new value arrives. flowCollect opens a coroutine scope and
 * collects the upstream into a LatestFlowCollector, which owns the cancel-and-relaunch logic.
 * Context, capacity and overflow settings are passed to ChannelFlowOperator.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

/**
 * - 이전에 collect함수가 다시 실행될 컬렉션의 새 값을 수신하면 이전 컬렉션을 취소합니다.
 */
internal class TransformLatestChannelFlow<T, R>(
    val transform: suspend (FlowCollector<R>, T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {

    /**
     * Called when the flow is fused with operators such as buffer or flowOn; the copy keeps the
     * same transform and upstream with the new settings.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<R> = TransformLatestChannelFlow(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        // Launched transforms are children of this scope, so collection returns only after the
        // last transform finishes, and a failure in one cancels the rest.
        coroutineScope {
            // A new empty job slot is made for each collection, so separate collections never
            // share state.
            flow.collect(LatestFlowCollector(Ref.ObjectRef<Job?>(), this, this@TransformLatestChannelFlow, collector))
        }
    }
}
