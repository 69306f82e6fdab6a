package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A success result wrapping the COROUTINE_SUSPENDED marker, built once and shared.
 */
private val SUSPENDED_RESULT = Result.success(COROUTINE_SUSPENDED)

/**
 * Runs the block of this function with [value] through a call loop.
 */
public fun <T, R> SuspendBlock<T, R>.invoke(value: T): R = DeepRecursiveRunner(block, value).runCallLoop()
