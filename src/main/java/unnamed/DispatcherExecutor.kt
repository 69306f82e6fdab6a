/*
 * Adapts a CoroutineDispatcher to java.util.concurrent.Executor: each Runnable is dispatched,
 * unless the dispatcher reports no dispatch is needed, then it runs inline on the caller.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.Executor

public class DispatcherExecutor(@JvmField public val dispatcher: CoroutineDispatcher) : Executor {
    override fun execute(block: Runnable) {
        if (dispatcher.isDispatchNeeded(EmptyCoroutineContext)) {
            dispatcher.dispatch(EmptyCoroutineContext, block)
        } else {
            block.run()
        }
    }

    override fun toString(): String = dispatcher.toString()
}
