/*
 * Wraps an Intent in a PendingIntent that starts an activity, using the current time in
 * milliseconds truncated to Int as the request code.
 */
@file:JvmName("PendingIntentUtils")

package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

fun Intent.toPendingIntent(context: Context): PendingIntent {
    return when {
        // Android 12 and later require a mutability flag, so this branch marks the intent
        // immutable; the older branch updates the extras of a matching PendingIntent instead.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                this,
                PendingIntent.FLAG_IMMUTABLE
            )!!
        }

        else -> {
            PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                this,
                PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        }
    }
}
