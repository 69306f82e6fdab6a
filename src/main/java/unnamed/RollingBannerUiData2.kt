/*
 * Carries a rolling banner's display list alongside the source banner list, its ratio and optional
 * gnbData.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData

/** UI Data */
data class RollingBannerUiData2(
    val uiBannerList: ArrayList<RollingBannerInnerUiData>,
    val originBannerList: ArrayList<BannerList>,
    val ratio: Float,
    val gnbData: GnbUnitTypeHolder.GnbVisibleUnit?
) {
    /**
     * Declared outside the constructor, so this and radius are set after creation and are left out
     * of equals, hashCode and copy.
     */
    var pageOptn: TemplatePageOptionDiData? = null
    var radius = 0f

    override fun toString(): String =
        "TLayerRollingBannerUiData(uiBannerList=$uiBannerList, originBannerList=$originBannerList, ratio=$ratio, gnbData=$gnbData)"
}
