package unnamed

/**
 * Whether web views can be inspected from a PC's Chrome (chrome://inspect): the admin menu's
 * "ChromeDebug" toggle in [AdminMenuPrefs], which web views read when they are set up.
 */
object WebViewDebugSetting {
    private const val KEY_CHROME_DEBUG = "ChromeDebug"

    @JvmStatic
    fun isDebuggable(): Boolean = AdminMenuPrefs.getToggleState(KEY_CHROME_DEBUG)

    @JvmStatic
    fun setDebuggable(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_CHROME_DEBUG, value)
}
