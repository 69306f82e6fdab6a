/*
 * Converts between a Result and a stored continuation state. A failure becomes a FailedState
 * holding its cause. A success is stored as the raw value, or as a CompletedValue when a
 * cancellation handler is given.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

/**
 * Any state other than FailedState is cast to T without a check.
 */
internal fun <T> recoverResult(state: Any?, uCont: Continuation<T>): Result<T> =
    if (state is FailedState) Result.failure(state.cause) else Result.success(state as T)

internal fun <T> Result<T>.toState(onCancellation: ((cause: Throwable) -> Unit)? = null): Any? =
    exceptionOrNull()?.let { FailedState(it) } ?: getOrThrow().let { if (onCancellation != null) CompletedValue(it, onCancellation) else it }

internal inline fun <T> Result<T>.toState(caller: CancellableContinuation<*>): Any? =
    exceptionOrNull()?.let { FailedState(it) } ?: getOrThrow()
