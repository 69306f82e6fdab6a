package unnamed

/**
 * Live messages of one item as the sticky bar shows them, with the site they are shown on.
 */
data class LiveInfoListData(
    val liveInfoList: ArrayList<LiveMsgUiData>,
    val siteNo: String?,
    val itemId: String,
)
