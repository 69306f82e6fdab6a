/*
 * Merges a flow of inner flows into one channel-backed flow, collecting at most `concurrency`
 * inner flows at the same time. collectTo collects the outer flow with a MergeCollector. For each
 * inner flow it emits, the collector waits for a semaphore permit and launches a coroutine in the
 * producer scope. That coroutine sends the inner flow's values into the shared SendingCollector
 * and returns the permit when it finishes or fails. create rebuilds the operator with new context,
 * capacity or overflow settings while keeping the source flow and concurrency.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.sync.Semaphore

internal class ConcurrentFlowMerge<T>(
    @JvmField val flow: Flow<Flow<T>>,
    @JvmField val concurrency: Int,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override fun additionalToStringProps(): String {
        return "concurrency=$concurrency"
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> {
        return ConcurrentFlowMerge(flow, concurrency, context, capacity, onBufferOverflow)
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        return super.produceImpl(scope)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // The concurrency must be at least 1, because a kotlinx Semaphore requires a positive
        // permit count.
        val semaphore = Semaphore(concurrency)
        val channel = SendingCollector(scope)

        // The collecting coroutine's Job is captured here, so each emit can stop before launching
        // more inner flows once collection is cancelled.
        val job = coroutineContext[Job]
        flow.collect(MergeCollector(job, semaphore, scope, channel))
    }

    class MergeCollector<T>(
        private  val job: Job?,
        private  val semaphore: Semaphore,
        private  val scope: ProducerScope<T>,
        private  val channel: SendingCollector<T>
    ) : FlowCollector<Flow<T>> {

        override suspend fun emit(value: Flow<T>) {
            job?.ensureActive()

            // Suspends the outer collection while `concurrency` inner flows are running; with
            // concurrency 2, a third inner flow waits until one of the first two completes.
            semaphore.acquire()

            scope.launch {
                try {
                    value.collect(channel)
                } finally {
                    // The permit is released in finally, even on failure or cancellation;
                    // otherwise emits still waiting for a permit would stay suspended.
                    semaphore.release()
                }
            }
        }
    }
}
