package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Sends the user to the store to update the app: the update link the server gave, or this app's
 * own store page when there is none or nothing can open it.
 */
object MarketLauncher {
    @JvmStatic
    fun goMarket(context: Context?, updateLinkUrl: String?) {
        context ?: return
        if (!updateLinkUrl.isNullOrBlank()) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(updateLinkUrl.trim())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                return
            } catch (e: ActivityNotFoundException) {
                // Falls through to the app's own store page.
            }
        }
        MarketUtil.goGoogleMarket(context, context.packageName)
    }
}
