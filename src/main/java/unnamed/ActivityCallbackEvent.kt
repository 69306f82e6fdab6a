/*
 * Pairs an activity, held only through a weak reference, with its event type.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

data class ActivityCallbackEvent(val activity: WeakReference<Activity>, val eventType: ActivityEventType)
