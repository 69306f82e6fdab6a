/*
 * Publishes the app's dynamic launcher shortcuts. createShortcut gathers up to four ShortcutInfo
 * entries from buildShortcuts and installs them on the system ShortcutManager. Every shortcut
 * opens the app's own launch activity, with extras built by createLaunchIntent that carry an
 * action code and, where given, a link. On devices below API 25, or when no shortcut could be
 * built, the existing dynamic shortcuts are left untouched.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import unnamed.AppForegroundTracker as AppState

object ShortcutHelper {
    @JvmStatic
    fun createShortcut(context: Context) {
        // ShortcutManager needs API 25 (N_MR1), so older devices return early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return
        val shortcuts = buildShortcuts(context)
        if (shortcuts.isNotEmpty()) {
            val manager: ShortcutManager =
                context.getSystemService(ShortcutManager::class.java)
            // Assigning the list replaces all dynamic shortcuts at once.
            manager.dynamicShortcuts = shortcuts
        }
    }

    @RequiresApi(api = 25)
    fun buildShortcuts(context: Context): List<ShortcutInfo> {
        try {
            val shortcuts = ArrayList<ShortcutInfo>()
            // An empty link here means the intent gets no dl_url extra.
            val launchIntent = createLaunchIntent(context, 2001, "")
            if (launchIntent != null) {
                shortcuts.add(
                    ShortcutInfo.Builder(
                        context,
                        "search"
                    ).setShortLabel(context.getString(StringResourceIds.shortcut_search))
                        .setLongLabel(context.getString(StringResourceIds.shortcut_search))
                        .setIcon(Icon.createWithResource(context, DrawableRes2.svg_search))
                        .setIntent(launchIntent)
                        .build()
                )
            }
            val deliveryIntent = createLaunchIntent(context, 2009, AppUrls.menuCommonOrderList)
            if (deliveryIntent != null) {
                shortcuts.add(
                    ShortcutInfo.Builder(
                        context,
                        "delivery"
                    ).setShortLabel(context.getString(StringResourceIds.shortcut_delivery))
                        .setLongLabel(context.getString(StringResourceIds.shortcut_delivery))
                        .setIcon(Icon.createWithResource(context, DrawableRes2.svg_delivery))
                        .setIntent(deliveryIntent)
                        .build()
                )
            }
            val cartIntent = createLaunchIntent(context, 2005, AppUrls.basketUrl)
            if (cartIntent != null) {
                shortcuts.add(
                    ShortcutInfo.Builder(
                        context,
                        "cart"
                    ).setShortLabel(context.getString(StringResourceIds.shortcut_cart))
                        .setLongLabel(context.getString(StringResourceIds.shortcut_cart))
                        .setIcon(Icon.createWithResource(context, DrawableRes2.svg_cart))
                        .setIntent(cartIntent)
                        .build()
                )
            }
            // The time shortcut is added only when the package name contains one of these two
            // substrings; its link depends on the site number of the package mall.
            if (context.packageName.contains("example.store") || context.packageName.contains("example.market")) {
                val timeIntent = createLaunchIntent(
                    context,
                    2011,
                    AppUrls.getSsgDeliveryUrl(MallManager.getPackageMall().siteNo)
                )
                if (timeIntent != null) {
                    shortcuts.add(
                        ShortcutInfo.Builder(
                            context,
                            "time"
                        ).setShortLabel(context.getString(StringResourceIds.shortcut_time))
                            .setLongLabel(context.getString(StringResourceIds.shortcut_time))
                            .setIcon(Icon.createWithResource(context, DrawableRes2.svg_calendar))
                            .setIntent(timeIntent)
                            .build()
                    )
                }
            }
            return shortcuts
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     * Returns null when the package manager has no launch intent for this package. In that case
     * the caller skips the shortcut.
     */
    fun createLaunchIntent(
        context: Context,
        actionCode: Int,
        actionLink: String
    ): Intent? {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.apply {
            putExtra("dl_type", 1006)
            putExtra("dl_action", actionCode)
            if (!TextUtils.isEmpty(actionLink)) putExtra("dl_url", actionLink)
            putExtra("IS_EXTERNAL_INFLOW", true)
            // While the app is running, setFlags first replaces any flags on the launch intent
            // with REORDER_TO_FRONT, and NEW_TASK is then added on top.
            if (AppState.sIsAppRunning) {
                setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        return intent
    }
}
