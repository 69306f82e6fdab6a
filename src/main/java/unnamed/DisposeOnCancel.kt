/*
 * Cancellation handler that disposes the wrapped handle whenever invoked, whatever the cause.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle

class DisposeOnCancel(private val handle: DisposableHandle) : CancelHandler {
    override fun invoke(cause: Throwable?) = handle.dispose()
    override fun toString(): String = "DisposeOnCancel[$handle]"
}
