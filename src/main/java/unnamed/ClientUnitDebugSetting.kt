package unnamed

/**
 * The client module unit switches of the old settings screen: showing the units' debug info, and
 * adding the units of the local client_module_units.json to loaded lists. They are the admin
 * menu's toggles in [AdminMenuPrefs] under the same keys.
 */
object ClientUnitDebugSetting {
    private const val KEY_CLIENT_MODULE_UNIT = "ClientModuleUnit"
    private const val KEY_CLIENT_MODULE_LOCAL_DATA = "ClientModuleLocalData"

    @JvmStatic
    fun isDebugClientUnit(): Boolean = AdminMenuPrefs.getToggleState(KEY_CLIENT_MODULE_UNIT)

    @JvmStatic
    fun setDebugClientUnit(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_CLIENT_MODULE_UNIT, value)

    @JvmStatic
    fun isShowLocalUnits(): Boolean = AdminMenuPrefs.getToggleState(KEY_CLIENT_MODULE_LOCAL_DATA)

    @JvmStatic
    fun setShowLocalUnits(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_CLIENT_MODULE_LOCAL_DATA, value)
}
