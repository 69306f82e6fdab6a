package unnamed

/**
 * The log switches of the old settings screen (com.admin.AdminSettingFragment). Each one is the
 * toggle that the admin menu keeps in [AdminMenuPrefs] under the same key, so both screens show one
 * state.
 */
object TrackingLogSetting {
    private const val KEY_TRACKING_LOG = "TrackingLog"
    private const val KEY_NEW_REACTING_LOG = "ReactingLog"
    private const val KEY_ADVERTISE_TRACKING_LOG = "AdpayLog"
    private const val KEY_EXT_SDK_LOG = "ExternalSdkData"

    @JvmStatic
    fun isShowTrackingLog(): Boolean = AdminMenuPrefs.getToggleState(KEY_TRACKING_LOG)

    @JvmStatic
    fun setShowTrackingLog(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_TRACKING_LOG, value)

    @JvmStatic
    fun isShowNewReactingLog(): Boolean = AdminMenuPrefs.getToggleState(KEY_NEW_REACTING_LOG)

    @JvmStatic
    fun setShowNewReactingLog(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_NEW_REACTING_LOG, value)

    @JvmStatic
    fun isShowAdvertiseTrackingLog(): Boolean = AdminMenuPrefs.getToggleState(KEY_ADVERTISE_TRACKING_LOG)

    @JvmStatic
    fun setShowAdvertiseTrackingLog(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_ADVERTISE_TRACKING_LOG, value)

    @JvmStatic
    fun isShowExtSdkLog(): Boolean = AdminMenuPrefs.getToggleState(KEY_EXT_SDK_LOG)

    @JvmStatic
    fun setShowExtSdkLog(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_EXT_SDK_LOG, value)
}
