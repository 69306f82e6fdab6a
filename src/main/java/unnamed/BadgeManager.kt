package unnamed

import android.content.Context
import android.content.Intent

/**
 * Shows the unread push count on the app's launcher icon. Launchers that support icon badges
 * listen for the BADGE_COUNT_UPDATE broadcast naming the app's package and launcher activity;
 * other launchers ignore it.
 */
object BadgeManager {
    private const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"
    private const val EXTRA_BADGE_COUNT = "badge_count"
    private const val EXTRA_PACKAGE_NAME = "badge_count_package_name"
    private const val EXTRA_CLASS_NAME = "badge_count_class_name"

    /**
     * Sets the icon badge to [count]; a count below 1 clears it.
     */
    @JvmStatic
    fun sendBadgeCountBroadcast(context: Context, count: Int) {
        // Without a launcher activity there is no icon to badge.
        val launcherClassName = context.packageManager
            .getLaunchIntentForPackage(context.packageName)?.component?.className ?: return
        val intent = Intent(ACTION_BADGE_COUNT_UPDATE).apply {
            putExtra(EXTRA_BADGE_COUNT, count.coerceAtLeast(0))
            putExtra(EXTRA_PACKAGE_NAME, context.packageName)
            putExtra(EXTRA_CLASS_NAME, launcherClassName)
        }
        context.sendBroadcast(intent)
    }

    /**
     * Clears the icon badge.
     */
    @JvmStatic
    fun removeBadgeCountBroadcast(context: Context) {
        sendBadgeCountBroadcast(context, 0)
    }
}
