package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a phone number to the dialer or a web page to the browser. Nothing happens for an empty
 * number or url, or when no app can take it.
 */
object DialUtils {

    /** Opens the dialer with [telNo] filled in; the user places the call. */
    @JvmStatic
    fun showDial(context: Context, telNo: String?) {
        if (telNo.isNullOrBlank()) return
        val number = if (telNo.startsWith("tel:")) telNo else "tel:${telNo.trim()}"
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse(number)))
    }

    /** Opens [url] in the browser (or the app that handles it). */
    @JvmStatic
    fun showWebpage(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtil.e("DialUtils", "no app for ${intent.data}")
        }
    }
}
