package unnamed

import com.minolio.manager.SsgAppsRemoteConfig

/**
 * App policies from the app config that screens check.
 */
object AppPopupManager {

    /** True when [url] contains one of the config's URL parts whose pages keep their web view size. */
    @JvmStatic
    fun checkNoUseWebviewResizeUrls(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return SsgAppsRemoteConfig.getNoUseWebviewResizeUrls()?.any { url.contains(it) } == true
    }
}
