/*
 * Maps each admin tool switch to a stored boolean: the toolbar switch reads and writes
 * AdminPreferences, and each other switch reads and writes an AdminMenuPrefs toggle under a fixed
 * key. Nothing is cached here, so each getter returns the value stored at the time of the call.
 */
package unnamed

/**
 * The admin tool switches of the old settings screen (com.admin.AdminSettingFragment). Each one is
 * the same setting that the admin menu keeps as a toggle in [AdminMenuPrefs] (read by
 * AdminToolbarController to restore its floating buttons), so both screens show one state. The
 * toolbar switch lives in [AdminPreferences]; the translation test switch only here.
 */
object AdminToolSetting {
    /**
     * These strings are the toggle keys in AdminMenuPrefs; changing one makes its getter and
     * setter use a different stored toggle, so the earlier value is no longer read.
     */
    private const val KEY_API_MONITORING = "ApiHistory"
    private const val KEY_EMPTY_STACK = "EmptyScreenStack"
    private const val KEY_IMAGE_MONITORING = "ImageHistory"
    private const val KEY_WEB_DATA_STORAGE = "AppStorageData"
    private const val KEY_WEB_HISTORY = "WebHistory"
    private const val KEY_LINK_MANAGER_TEST = "LinkManagerTest"
    private const val KEY_APP_STATIC = "AppStatic"
    private const val KEY_TRANS_FORCE_TEST = "TransForceTest"

    @JvmStatic
    fun isForceHideToolbar(): Boolean = AdminPreferences.isForceHideToolbar()

    @JvmStatic
    fun setForceHideToolbar(value: Boolean) = AdminPreferences.setForceHideToolbar(value)

    @JvmStatic
    fun isApiMonitoring(): Boolean = AdminMenuPrefs.getToggleState(KEY_API_MONITORING)

    /**
     * Saves through the notify variant of the save call; every setter down to setShowAppStatic
     * does the same.
     */
    @JvmStatic
    fun setApiMonitoring(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_API_MONITORING, value)

    @JvmStatic
    fun isShowEmptyStack(): Boolean = AdminMenuPrefs.getToggleState(KEY_EMPTY_STACK)

    @JvmStatic
    fun setShowEmptyStack(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_EMPTY_STACK, value)

    @JvmStatic
    fun isImageMonitoring(): Boolean = AdminMenuPrefs.getToggleState(KEY_IMAGE_MONITORING)

    @JvmStatic
    fun setImageMonitoring(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_IMAGE_MONITORING, value)

    @JvmStatic
    fun isShowWebDataStorage(): Boolean = AdminMenuPrefs.getToggleState(KEY_WEB_DATA_STORAGE)

    @JvmStatic
    fun setShowWebDataStorage(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_WEB_DATA_STORAGE, value)

    @JvmStatic
    fun isShowWebHistory(): Boolean = AdminMenuPrefs.getToggleState(KEY_WEB_HISTORY)

    @JvmStatic
    fun setShowWebHistory(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_WEB_HISTORY, value)

    @JvmStatic
    fun isShowLinkManagerTest(): Boolean = AdminMenuPrefs.getToggleState(KEY_LINK_MANAGER_TEST)

    @JvmStatic
    fun setShowLinkManagerTest(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_LINK_MANAGER_TEST, value)

    @JvmStatic
    fun isShowAppStatic(): Boolean = AdminMenuPrefs.getToggleState(KEY_APP_STATIC)

    @JvmStatic
    fun setShowAppStatic(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_APP_STATIC, value)

    @JvmStatic
    fun isTransForceTest(): Boolean = AdminMenuPrefs.getToggleState(KEY_TRANS_FORCE_TEST)

    /**
     * Of all the setters, only this one calls plain saveToggleState without the notify step, so a
     * change to the translation test switch is stored but not announced through that path.
     */
    @JvmStatic
    fun setTransForceTest(value: Boolean) = AdminMenuPrefs.saveToggleState(KEY_TRANS_FORCE_TEST, value)
}
