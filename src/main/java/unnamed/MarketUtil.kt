package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens an app's page in the Google Play store. The callers often pass the application context,
 * so the activity is started in a new task.
 */
object MarketUtil {
    private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

    /**
     * The Play Store app's page for packageName; without a store app, the same page on the web.
     */
    @JvmStatic
    fun goGoogleMarket(context: Context, packageName: String) {
        try {
            context.startActivity(viewIntent("market://details?id=$packageName"))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(viewIntent("https://play.google.com/store/apps/details?id=$packageName"))
        }
    }

    /** KakaoTalk's store page, for links that need KakaoTalk when it is not installed. */
    @JvmStatic
    fun goKakaoTalkGoogleMarket(context: Context) = goGoogleMarket(context, KAKAO_TALK_PACKAGE)

    private fun viewIntent(url: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
