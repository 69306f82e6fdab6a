package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.DeepRecursiveFunction as SuspendBlock
import kotlin.invoke as runCallLoop

/**
 * A success result wrapping the COROUTINE_SUSPENDED marker, built once and shared.
 */
private val SUSPENDED_RESULT = Result.success(COROUTINE_SUSPENDED)

/**
 * Runs the block of this function with [value] through the standard library's call loop (the
 * block and the scope it runs in are internal to kotlin, so DeepRecursiveRunner can't reach them).
 */
public fun <T, R> SuspendBlock<T, R>.invoke(value: T): R = runCallLoop(value)
