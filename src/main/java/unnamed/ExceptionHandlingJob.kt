/*
 * A completable job that starts active and registers with its parent when it is built. It decides
 * once whether any ancestor handles exceptions. Exceptional completion wraps the throwable in
 * HandledThrowable.
 */
package unnamed

open class ExceptionHandlingJob(
    parent: Job?
) : AbstractJob(
    active = true
), CompletableJob {
    init {
        initParentJobInternal(parent)
    }

    /**
     * This is evaluated after the init block above, so parentHandle is already set.
     */
    override val handlesException: Boolean = hasExceptionHandlingParent()

    fun hasExceptionHandlingParent(): Boolean {
        val parentHandle = parentHandle as? ChildJobNode
        var parentJob = parentHandle?.job
        while (parentJob != null) {
            if (parentJob.handlesException) {
                return true
            } else {
                // The walk stops at the first ancestor that is not linked through a ChildJobNode.
                val ph = parentJob.parentHandle as? ChildJobNode ?: return false
                parentJob = ph.job
            }
        }
        return false
    }

    override fun complete(): Boolean = makeCompleting(Unit)

    override fun completeExceptionally(exception: Throwable): Boolean {
        return makeCompleting(HandledThrowable(exception))
    }

    override val onCancelComplete: Boolean
        get() = true
}
