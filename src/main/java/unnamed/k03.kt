/*
 * When invoked, it ignores the passed cause and cancels the child continuation with a cause
 * derived from job.
 */
package unnamed

class k03(
    @JvmField val child: CancellableContinuationImpl<*>
) : am9() {

    override fun invoke(cause: Throwable?) {
        child.parentCancelled(child.getContinuationCancellationCause(job))
    }
}
