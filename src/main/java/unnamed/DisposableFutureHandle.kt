/*
 * Wraps a Future as a Releasable whose dispose cancels it without interrupting a running task.
 */
package unnamed

import java.util.concurrent.Future

private class DisposableFutureHandle(
    @JvmField val future: Future<*>
) : Releasable {
    override fun dispose() {
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
