/*
 * Returning false from childCancelled stops a failing child from cancelling this job.
 */
package unnamed

internal class SupervisorJobImpl(parent: Job?) : ExceptionHandlingJob(parent) {
    override fun childCancelled(cause: Throwable): Boolean = false
}
