package unnamed

import android.os.Handler
import android.os.Looper

/**
 * @param onFinished 3초 경과 후 실행할 액션
 */
class TimeoutTimer(private val onFinished: () -> Unit) {

    /**
     * Posts to the main looper, so onFinished runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var active = false

    /**
     * active is cleared before onFinished runs, so a start or reset from it leaves the new timeout
     * active.
     */
    private val timeoutRunnable = Runnable {
        active = false
        onFinished.invoke()
    }

    fun start() {
        // Clears any pending timeout so only one is ever queued; it fires after 3000 ms.
        cancel()
        active = true
        handler.postDelayed(timeoutRunnable, 3000)
    }

    fun cancel() {
        // Does nothing when no timeout is pending.
        if (active) {
            active = false
            handler.removeCallbacks(timeoutRunnable)
        }
    }

    fun reset() {
        cancel()
        start()
    }

    fun destroy() = cancel()

    fun isActive(): Boolean = active

    companion object {}
}
