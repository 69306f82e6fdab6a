/*
 * Gives a provider that fetches the window manager from the session replay's context anew on each
 * call.
 */
package unnamed

import android.content.Context
import android.view.WindowManager

typealias WindowManagerProvider = () -> WindowManager

fun WindowManagerProvider(sessionReplay: com.amplitude.android.sessionreplay.SessionReplayManager): WindowManagerProvider =
    { sessionReplay.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
