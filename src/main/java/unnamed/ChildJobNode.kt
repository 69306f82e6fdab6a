/*
 * Links childJob to the inherited job, passing parent cancellation down and child cancellation up
 * through that job.
 */
package unnamed

class ChildJobNode(
    @JvmField val childJob: ChildJob
) : ThrowableHandler(), ChildHandle {
    override fun invoke(cause: Throwable?) {
        childJob.parentCancelled(job)
    }

    override fun childCancelled(cause: Throwable): Boolean = job.childCancelled(cause)

    override val parent: Job
        get() = job
}
