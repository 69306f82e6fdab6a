package unnamed

/**
 * Whether search results show their meta data instead of the plain units: the admin menu's
 * "SearchMetaData" toggle in [AdminMenuPrefs].
 */
object SearchMetaDataSetting {
    private const val KEY_SEARCH_META_DATA = "SearchMetaData"

    @JvmStatic
    fun isDisableUnit(): Boolean = AdminMenuPrefs.getToggleState(KEY_SEARCH_META_DATA)

    @JvmStatic
    fun setDisableUnit(value: Boolean) = AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged(KEY_SEARCH_META_DATA, value)
}
