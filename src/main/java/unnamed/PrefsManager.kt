/*
 * Hands out SharedPreferences by file name and caches each opened instance so later lookups reuse
 * it. It can also wipe every cached file together with SsgLensPrefs.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.environs.SsgApplication

object PrefsManager {
    // ------------------------------------------------------------------------------------------------
    // property
    const val SSG_PREF_NAME = "pref_ssg"
    const val TRACKING_NAME = "pref_tracking"
    const val DEEPLINK_BUNDLE_SAVER_NAME = "pref_deeplink_bundle"
    const val FCM_MANAGER_NAME = "pref_fcm"
    const val ADMIN_MENU_NAME = "pref_admin_menu"

    private val prefCache = HashMap<String, SharedPreferences>()

    /**
     * Only files already opened through getPref are cleared, and commit writes each one
     * synchronously.
     */
    fun clearAll() {
        for (name in prefCache.keys)
            prefCache[name]?.edit()?.clear()?.commit()
        SsgLensPrefs.clearAll()
    }

    fun getPref(prefFileName: String): SharedPreferences {
        if (!prefCache.containsKey(prefFileName))
            prefCache[prefFileName] = SsgApplication.getContext().getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

        // Returns the cached instance, and opens the file directly if no entry is found.
        return prefCache[prefFileName] ?: SsgApplication.getContext().getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
    }
}
