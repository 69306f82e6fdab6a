/*
 * Coroutine dispatcher that forwards every dispatch to a replaceable Scheduler built from the
 * constructor's pool sizes, keep-alive time and name. Yields are dispatched with tailDispatch set,
 * and usePrivateScheduler shuts the old scheduler down before swapping in a fresh one.
 */
package unnamed

import java.util.concurrent.Executor

public open class SchedulerDispatcher(
    private val corePoolSize: Int = CORE_POOL_SIZE,
    private val maxPoolSize: Int = MAX_POOL_SIZE,
    private val idleWorkerKeepAliveNs: Long = IDLE_WORKER_KEEP_ALIVE_NS,
    private val schedulerName: String = "CoroutineScheduler",
) : ExecutorCoroutineDispatcher() {

    /**
     * Declared var because usePrivateScheduler replaces it; executor reads this field on each
     * access, so it reflects the current instance.
     */
    private var scheduler: Scheduler = createScheduler()

    override fun close() {
        scheduler.close()
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, tailDispatch = true)
    }

    internal fun dispatchWithContext(block: Runnable, context: TaskCallback, tailDispatch: Boolean) {
        scheduler.dispatch(block, context, tailDispatch)
    }

    override val executor: Executor
        get() = scheduler

    public fun createScheduler(): Scheduler =
        Scheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    internal fun restore() {
        usePrivateScheduler()
    }

    @Synchronized
    internal fun shutdown(timeout: Long) {
        scheduler.shutdown(timeout)
    }

    // Shuts the current scheduler down and replaces it with a new one
    @Synchronized
    internal fun usePrivateScheduler() {
        // Waits on the old scheduler's shutdown with a 1000 timeout before creating the new one.
        scheduler.shutdown(1000)
        scheduler = createScheduler()
    }
}
