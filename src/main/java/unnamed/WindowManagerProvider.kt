package unnamed

import android.content.Context
import android.view.WindowManager

typealias WindowManagerProvider = Producer<Any>

/**
 * The service lookup runs inside the lambda, not when this function is called.
 */
fun WindowManagerProvider(sessionReplay: com.amplitude.android.sessionreplay.SessionReplayManager): WindowManagerProvider =
    Producer<Any> { sessionReplay.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
