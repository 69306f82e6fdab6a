/*
 * Reports whether the main activity is currently started, through lifecycle callbacks that init
 * registers on the application; isForeground stays false until init has run and a MainActivity has
 * started. The object also holds four public flags that it never reads or writes itself.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.environs.SsgApplication
import com.minolio.main.MainActivity

object AppForegroundTracker {
    @JvmField
    var sIsShowingPermissionDialog = false
    @JvmField
    var sIsAppRunning = false
    @JvmField
    var sIsFirstAdobeWebCall = false
    @JvmField
    var wasInBackground = false
    /**
     * Set and cleared only by the callbacks below.
     */
    private var appInForeground = false
    val isForeground: Boolean
        get() = appInForeground

    fun init(application: SsgApplication) {
        application.registerActivityLifecycleCallbacks(ForegroundActivityCallbacks())
    }

    private class ForegroundActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // Only MainActivity counts, so when another activity is shown while MainActivity is
            // stopped, isForeground is false.
            if (activity is MainActivity) {
                appInForeground = true
            }
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            if (activity is MainActivity) {
                appInForeground = false
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
