/*
 * Disposes the wrapped handle when the node is invoked, ignoring the cause.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle

internal class DisposeOnCancelHandler(val handle: DisposableHandle) : JobNode() {
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }
}
