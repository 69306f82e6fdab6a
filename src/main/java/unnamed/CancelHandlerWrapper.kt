package unnamed

import kotlinx.atomicfu.atomic

internal class CancelHandlerWrapper(
    private val handler: ts8
) : am9() {
    /**
     * The flag is 0 until the first call. compareAndSet lets only one thread switch it to 1.
     */
    private val _invoked = atomic(0)

    // The handler runs at most once, whatever the number of calls.
    override fun invoke(cause: Throwable?) {
        if (_invoked.compareAndSet(0, 1)) {
            handler.invoke(cause)
        }
    }
}
