package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

/**
 * Fuses a shared flow with a following buffer or flowOn operator. A shared flow is already
 * buffered, so with no extra capacity (0 or the optional -3) and SUSPEND it is returned as is;
 * anything else gets the requested buffer and is collected in [context].
 */
internal fun <T> SharedFlow<T>.fuseSharedFlow(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> {
    if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
        return this
    }
    // The optional capacity (-3) takes the default buffer once a buffer is needed at all.
    val buffered = buffer(if (capacity == -3) Channel.BUFFERED else capacity, onBufferOverflow)
    return buffered.flowOn(context)
}
