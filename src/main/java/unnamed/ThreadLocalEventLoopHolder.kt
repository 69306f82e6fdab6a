/*
 * Keeps one event loop per thread. getEventLoop creates and stores a loop on first use,
 * currentOrNull only reads, and resetEventLoop clears the slot.
 */
package unnamed

object ThreadLocalEventLoopHolder {
    private val threadLocalEventLoop = commonThreadLocal<EventLoop?>(MarkerSymbol("ThreadLocalEventLoop"))

    internal fun currentOrNull(): EventLoop? = threadLocalEventLoop.get()
    internal fun getEventLoop(): EventLoop = threadLocalEventLoop.get() ?: createEventLoop().also { threadLocalEventLoop.set(it) }
    internal fun resetEventLoop() = threadLocalEventLoop.set(null)
    internal fun setEventLoop(eventLoop: EventLoop) = threadLocalEventLoop.set(eventLoop)
}
