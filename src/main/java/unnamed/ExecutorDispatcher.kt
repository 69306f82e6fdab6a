/*
 * Abstract coroutine dispatcher that exposes its backing Executor and is Closeable, so each
 * subclass defines how it shuts down.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.Executor
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlinx.coroutines.CoroutineDispatcher

abstract class ExecutorDispatcher : CoroutineDispatcher(), Closeable {

    /**
     * Lets context[ExecutorDispatcher] find the dispatcher stored under CoroutineDispatcher.Key,
     * giving null when it is another dispatcher type.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<CoroutineDispatcher, ExecutorDispatcher>(
        CoroutineDispatcher.Key,
        { it as? ExecutorDispatcher }
    )

    abstract val executor: Executor

    abstract override fun close()
}
