package unnamed

/**
 * Holds work that has to wait until a screen's data has loaded. [execute] runs the queued work in
 * the order it was added and empties the queue, so each piece runs once; work added afterwards
 * waits for the next [execute].
 */
class RunnableManager {
    private val runnables = ArrayList<() -> Unit>()

    fun addRunnable(runnable: () -> Unit) {
        runnables.add(runnable)
    }

    fun execute() {
        // Copied first, so work that queues more work while running leaves it for the next call.
        val queued = ArrayList(runnables)
        runnables.clear()
        queued.forEach { it.invoke() }
    }
}
