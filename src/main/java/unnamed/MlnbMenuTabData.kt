package unnamed

import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData

/**
 * One tab of the MLNB menu pager. Only the default tab carries the loaded menu data (origin), so
 * its page can restore it without a new request. A tab made with no arguments is the footer-only
 * page shown while there is no menu. A copy read back from a saved bundle has no origin, so its
 * page requests the tab again.
 */
data class MlnbMenuTabData(
    val menuType: MenuType = MenuType.SSG,
    val tabOrder: Long = 0L,
    val tabName: String = "",
    val tabId: String = "",
    val isNew: Boolean = false,
    val isDefaultTab: Boolean = false,
    @Transient val origin: MLNBDiData? = null
) : java.io.Serializable {
    /** Category the emart mall or grocery menu opens first; null for other malls. */
    var defaultCategoryId: String? = null

    var showFooterOnly: Boolean = false

    /** Sub-tabs shown above this tab's menu page; null or empty when the page has none. */
    var childMLNBData: ArrayList<MlnbMenuTabData>? = null

    var selectedTabPosition: Int = 0

    var selectedTabId: String? = null

    val currentChild: MlnbMenuTabData?
        get() = childMLNBData?.getOrNull(selectedTabPosition)
}
