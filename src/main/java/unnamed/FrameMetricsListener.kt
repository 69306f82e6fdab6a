package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.FrameMetrics
import android.view.Window
import androidx.annotation.RequiresApi

/**
 * Watches a single frame: the callback runs only for the frame whose vsync timestamp equals
 * frameTimeNanos.
 */
@RequiresApi(Build.VERSION_CODES.O)
class FrameMetricsListener(
    val frameTimeNanos: Long,
    val callback: (frameMetrics: FrameMetrics) -> Unit
) : Window.OnFrameMetricsAvailableListener {

    private var listenerRegistered = false
    override fun onFrameMetricsAvailable(
        window: Window,
        frameMetrics: FrameMetrics,
        dropCountSinceLastInvocation: Int
    ) {
        // Unregister only once; the removal is posted to the main thread
        if (!listenerRegistered &&
            frameMetrics.getMetric(FrameMetrics.VSYNC_TIMESTAMP) >= frameTimeNanos
        ) {
            // Set on the first delivery at or after the watched frame so later deliveries never
            // post another removal.
            listenerRegistered = true
            getHandler()
                .post {
                    window.removeOnFrameMetricsAvailableListener(this@FrameMetricsListener)
                }
        }
        val thisFrameTimeNanos =
            frameMetrics.getMetric(FrameMetrics.VSYNC_TIMESTAMP)
        // Metrics for other frames are ignored, though they can still arrive before the posted
        // removal runs.
        if (thisFrameTimeNanos == frameTimeNanos) {
            callback(frameMetrics)
        }
    }

    companion object {
        /**
         * The main-looper Handler is created on the first getHandler call.
         */
        private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
        fun getHandler(): Handler = mainHandlerLazy.value
    }
}
