/*
 * Lets a shared flow travel together with the Job that feeds it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlow

/**
 * SharedFlow 를 delegate 하면서 job(coroutine) 객체에 대한 레퍼런스를 담고 있습니다.
 */
internal class JobScopedFlow<T> (
    flow: SharedFlow<T>,
    val job: Job?
) : SharedFlow<T> by flow, FlowMarker<T>, OperatorFusionFlow<T> {
    /**
     * Fusing with a new context, capacity or overflow policy goes through fuseSharedFlow rather
     * than the delegated flow.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        fuseSharedFlow(context, capacity, onBufferOverflow)
}
