package unnamed

import java.util.concurrent.Executor

/**
 * An executor that executes runnables in the calling thread.
 */
object DirectExecutor : Executor {
    /**
     * Runs synchronously on the caller's thread. Exceptions from r reach the caller of execute.
     */
    override fun execute(r: Runnable) {
        r.run()
    }
}
