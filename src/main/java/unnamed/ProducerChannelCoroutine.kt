/*
 * Coroutine tied to an EventChannel and to the Job from its parent context. Cancelling it also
 * cancels the channel. Job exceptions go to handleCoroutineException and are reported as handled.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException

open class ProducerChannelCoroutine<E>(parentContext: CoroutineContext, channel: EventChannel<E>, active: Boolean) : nw2<E>(
    parentContext, channel, false, active
), ChannelHandler<E> {

    init {
        initParentJob(parentContext[Job.Key])
    }

    override fun onCancelled(cause: Throwable?) {
        channel.cancel(
            cause?.let {
                // A cause that is not a CancellationException is wrapped, so the channel receives
                // a CancellationException that keeps the original cause.
                it as? CancellationException ?: CancellationException(
                    "${this.getClassSimpleName()} was cancelled",
                    it
                )
            }
        )
    }

    override fun handleJobException(exception: Throwable): Boolean =
        handleCoroutineException(context, exception).let { true }

}
