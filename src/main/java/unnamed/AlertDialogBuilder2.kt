package unnamed

import android.content.Context

/**
 * The alert dialog builder under the name the older screens use: the "alert" title, not
 * cancelable, message in the app font (all from AlertDialogBuilder).
 */
class AlertDialogBuilder2(context: Context) : AlertDialogBuilder(context)
