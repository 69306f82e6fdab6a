/*
 * Reports true only for an Activity that is finishing; other Contexts give false.
 */
package unnamed

import android.app.Activity
import android.content.Context

fun Context.isFinishing() : Boolean {
    val activity = this as? Activity
    return activity != null && activity.isFinishing
}
