package unnamed

import android.content.SharedPreferences

/**
 * The filters the reacting log viewer remembers between openings: whether only ad logs are shown,
 * and the action mode (0 all, 1 impressions only, 2 all but impressions).
 */
object ReactingLogSettings {
    private val prefs: SharedPreferences
        get() = PrefsManager.getPref("pref_reacting_log")

    @JvmStatic
    fun isNewReactingLogAdOnly(): Boolean = prefs.getBoolean("new_reacting_log_ad_only", false)

    @JvmStatic
    fun setNewReactingLogAdOnly(adOnly: Boolean) =
        prefs.edit().putBoolean("new_reacting_log_ad_only", adOnly).apply()

    @JvmStatic
    fun getNewReactingLogMode(): Int = prefs.getInt("new_reacting_log_mode", 0)

    @JvmStatic
    fun setNewReactingLogMode(mode: Int) = prefs.edit().putInt("new_reacting_log_mode", mode).apply()
}
