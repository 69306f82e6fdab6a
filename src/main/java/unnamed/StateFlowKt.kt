package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow as MutableStateHolder

/**
 * Backed by the coroutines library's state flow, which stores null as its NULL marker, so the
 * held value is never a real null.
 */
fun <T> MutableStateFlow(value: T): MutableStateHolder<T> =
        kotlinx.coroutines.flow.MutableStateFlow(value)

public fun <T> ValueStateFlow<T>.fuseStateFlow(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
): CollectableFlow<T> {
    // A capacity of 0, 1 or the default (-2) with DROP_OLDEST needs no extra buffering,
    // so the flow itself is returned; otherwise it is fused like a shared flow.
    return if ((capacity in 0..1 || capacity == -2) &&
            onBufferOverflow == BufferOverflow.DROP_OLDEST)
        this else
        fuseSharedFlow(context, capacity, onBufferOverflow)
}

@JvmField
val NONE = MarkerSymbol("NONE")

@JvmField
val PENDING = MarkerSymbol("PENDING")

inline fun <T> MutableStateHolder<T>.update(function: ParamFunction<T,T>) {
    // Retries from the latest value until the compare-and-set succeeds. The function may run
    // several times, so it should have no side effects.
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        if (compareAndSet(prevValue, nextValue)) {
            return
        }
    }
}

inline fun <T> MutableStateHolder<T>.getAndUpdate(function: ParamFunction<T,T>): T {
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        if (compareAndSet(prevValue, nextValue)) {
            // Returns the value before the update.
            return prevValue
        }
    }
}

inline fun <T> MutableStateHolder<T>.updateAndGet(function: ParamFunction<T,T>): T {
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        if (compareAndSet(prevValue, nextValue)) {
            // Returns the value after the update.
            return nextValue
        }
    }
}
