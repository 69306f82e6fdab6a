/*
 * Wraps a suspend block as a coroutine that is created but not started. It is started only through
 * the channel-facing calls: send, trySend, offer and close each call start() before handing over
 * to the superclass, and a select on onSend runs H() before it registers. This object acts as both
 * the block's receiver and its completion continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class ChannelSenderCoroutine<E>(
    parentContext: CoroutineContext,
    channel: kw2<E>,
    block: suspend ta<E>.() -> Unit,
) : ra<E>(parentContext, channel, false) {

    /**
     * Created unintercepted and unstarted; H() later starts it with startCoroutineCancellable.
     */
    @JvmField
    var coroutine: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun H() {
        coroutine.startCoroutineCancellable(this)
    }

    /**
     * Runs H() before the superclass onSend registration, so the block is started before the
     * select registers.
     */
    fun onSendRegFunction(select: SelectInstance<*>, element: Any?) {
        H()
        super.onSend.regFunc.invoke(this, select, element)
    }

    @Suppress("UNCHECKED_CAST")
    override val onSend: tdg<E, zgg<E>>
        get() = udg(
            this,
            ChannelSenderCoroutine<*>::onSendRegFunction as Function3<Any, SelectInstance<*>, Any?, Unit>,
            super.onSend.processResFunc
        )

    override fun close(cause: Throwable?): Boolean {
        // The close result is returned unchanged, and start() runs after closing.
        return super.close(cause).also {
            start()
        }
    }

    @Deprecated(
        "Deprecated in the favour of 'trySend' method",
        ReplaceWith("trySend(element).isSuccess"),
        DeprecationLevel.ERROR
    )
    override fun offer(element: E): Boolean {
        start()
        return super.offer(element)
    }

    override suspend fun send(element: E) {
        start()
        super.send(element)
    }

    override fun trySend(element: E): ChannelResult<Unit> {
        start()
        return super.trySend(element)
    }
}
