package unnamed

data class CustomSettingUiData(
    val dispTxt: String, // 표시 명
    val webUrl: String // URL text
    ) : BaseStatusHandler() {

    /**
     * Always returns false, so filter status changes never alter this item.
     */
    override fun onChangeStatusData(status: FilterStateBridge): Boolean {
        // no check on this item
        return false
    }
}
