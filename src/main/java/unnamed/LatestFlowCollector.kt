/*
 * Collects the upstream values for the latest-value operator. Each new value cancels the running
 * transform, waits for it to end, and then starts the transform again on the shared scope. The job
 * slot is shared between these calls.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * - [TransformLatestChannelFlow.flowCollect]내부 접속에 사용되는 내부 클래스
 */
internal class LatestFlowCollector<T, R>(
    private val previousFlow: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val flowTransform: TransformLatestChannelFlow<T, R>,
    private val downstream: FlowCollector<R>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The slot is empty on the first value, so no cancel happens then.
        previousFlow.element?.let { job ->
            job.cancel(j03())
            // Joining makes sure the old transform has fully stopped before the new one starts, so
            // at most one runs at a time.
            job.join()
        }
        // An UNDISPATCHED start runs the transform at once in this frame until its first
        // suspension.
        previousFlow.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            flowTransform.transform(downstream, value)
        }
    }

}
