package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** Opens links outside the app, in whatever app handles them (usually the browser). */
object LinkUtils {
    /** A null or blank url, or one nothing can open, does nothing. */
    @JvmStatic
    fun startLinkUrl(context: Context?, url: String?) {
        if (context == null || url.isNullOrBlank()) return
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            LogUtil.errorDefault("no activity to open $url")
        }
    }

    /** Whether an app with this package name is installed; a null context or blank name gives false. */
    @JvmStatic
    fun isPackageInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrBlank()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
