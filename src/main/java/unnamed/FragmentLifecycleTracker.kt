/*
 * Keeps every fragment lifecycle callback registered on a FragmentActivity so that the same
 * callbacks can be unregistered later. Register and unregister are extension functions on Activity
 * and share one activity-keyed map. Non-fragment activities are only logged at debug level.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import java.util.WeakHashMap

internal object FragmentLifecycleTracker {

    /**
     * The map holds its activity keys weakly, so an activity that is never unregistered does not
     * stay in memory because of this map.
     */
    private val activityCallbacks = WeakHashMap<FragmentActivity, MutableList<FragmentTrackingCallbacks>>()

    fun Activity.registerFragmentLifecycleCallbacks(track: BinaryFunction<String, Map<String, Any?>?, Unit>, logger: Logger) {
        val activity = this as? FragmentActivity
        if (activity != null) {
            val callbacks = FragmentTrackingCallbacks(track, logger)
            // Recursive registration also reports lifecycle events of child fragments nested
            // inside other fragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, /* recursive = */ true)
            // Each call appends a new callbacks object, so registering twice gives two sets of
            // callbacks until unregister.
            activityCallbacks.getOrPut(activity) { mutableListOf() }.add(callbacks)
        } else {
            logger.debug("Activity is not a FragmentActivity")
        }
    }

    fun Activity.unregisterFragmentLifecycleCallbacks(logger: Logger) {
        val activity = this as? FragmentActivity
        if (activity != null) {
            // Removing the entry first and then detaching each stored callbacks object clears
            // every registration for the activity, and a second call finds nothing left to remove.
            activityCallbacks.remove(activity)?.forEach { callbacks ->
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
            }
        } else {
            logger.debug("Activity is not a FragmentActivity")
        }
    }
}
