package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Converts an instance of [Executor] to an implementation of [wx3].
 */
@JvmName("from")
public fun Executor.asCoroutineDispatcher(): wx3 = (this as? ay4)?.dispatcher ?: up5(this)

/**
 * Converts an instance of [wx3] to an implementation of [Executor].
 */
public fun wx3.asExecutor(): Executor = (this as? tp5)?.executor ?: ay4(this)

/**
 * Converts an instance of [ExecutorService] to an implementation of [tp5].
 */
@JvmName("from")
public fun ExecutorService.asCoroutineDispatcher(): tp5 = up5(this)
