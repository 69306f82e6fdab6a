package unnamed

import android.content.SharedPreferences

/**
 * The action filter the ad-pay log viewer remembers between openings
 * (0 all, 1 clicks only, 2 page views only).
 */
object AdvertiseTrackingPrefs {
    private val prefs: SharedPreferences
        get() = PrefsManager.getPref("pref_advertise_tracking")

    @JvmStatic
    fun getShowAdvertiseTrackingLogMode(): Int = prefs.getInt("show_advertise_tracking_log_mode", 0)

    @JvmStatic
    fun setShowAdvertiseTrackingLogMode(mode: Int) =
        prefs.edit().putInt("show_advertise_tracking_log_mode", mode).apply()
}

/** The stored ad-pay log action mode, read fresh on each access. */
val showAdvertiseTrackingLogMode: Int
    get() = AdvertiseTrackingPrefs.getShowAdvertiseTrackingLogMode()
