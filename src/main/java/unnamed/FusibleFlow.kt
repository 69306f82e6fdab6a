/*
 * A Flow that can be fused with a coroutine context, a buffer capacity and an overflow policy to
 * yield a new Flow. collect is declared again as abstract for implementers.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public interface FusibleFlow<out T> : Flow<T> {

    fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>

    override suspend fun collect(collector: FlowCollector<T>)
}
