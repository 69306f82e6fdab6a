package unnamed

import android.content.SharedPreferences

/**
 * On/off flags of the admin menu, kept in their own preference file. A flag that was never set
 * reads as off.
 */
object FeatureFlags {
    private val prefs: SharedPreferences
        get() = PrefsManager.getPref(PrefsManager.ADMIN_MENU_NAME)

    @JvmStatic
    fun getFlag(key: String): Boolean = prefs.getBoolean("flag_$key", false)

    /**
     * Flips the stored flag and returns its new value.
     */
    @JvmStatic
    fun toggleFlag(key: String): Boolean {
        val enabled = !getFlag(key)
        prefs.edit().putBoolean("flag_$key", enabled).apply()
        return enabled
    }
}
