/*
 * Holds suspend actions while paused and launches them on the main dispatcher once resumed.
 * enqueue either launches an action at once or queues it. resume sets the flag and drains the
 * queue in order. destroy drops queued actions and cancels the scope, so later launches do not
 * run.
 */
package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Runs queued suspend actions on the main thread; actions enqueued while paused wait for [resume]. */
class RunOnResumeExecutor : ActionQueue {
    private val pendingActions = ConcurrentLinkedQueue<suspend () -> Unit>()
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var resumed = false

    override fun enqueue(action: suspend () -> Unit) {
        if (resumed) {
            scope.launch {
                action()
            }
        } else {
            pendingActions.offer(action)
        }
    }

    fun destroy() {
        pendingActions.clear()
        scope.cancel()
    }

    fun pause() {
        resumed = false
    }

    fun resume() {
        resumed = true
        // poll may still return null if another thread drains the queue between the isEmpty check
        // and poll, hence the null-safe invoke.
        while (!pendingActions.isEmpty()) {
            val action = pendingActions.poll()
            scope.launch {
                action?.invoke()
            }
        }
    }
}
