/*
 * A coroutine tied to a channel that closes the channel when its body ends, plainly on completion
 * or with the cause on failure.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.handleCoroutineException

class ChannelActor<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel, true, true), SendOnlyChannel<E> {

    override fun handleFailure(cause: Throwable, handled: Boolean) {
        // A channel that is already closed cannot carry the cause, so an unhandled failure goes to
        // the context's exception handler.
        if (!getChannel().close(cause) && !handled)
            handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        getChannel().close()
    }

    override val isActive: Boolean
        get() = super.isActive

}
