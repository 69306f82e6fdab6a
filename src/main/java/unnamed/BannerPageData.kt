/*
 * Holds one banner page: the UI items with the source BannerList entries they came from, a display
 * ratio, and an optional GNB unit.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData
import java.util.ArrayList
import unnamed.GnbUnitTypeHolder.GnbVisibleUnit
import unnamed.RollingBannerInnerUiData as BannerItem

class BannerPageData(val uiBannerList: ArrayList<BannerItem>,
                     val originBannerList: ArrayList<BannerList>,
                     val ratio: Float,
                     val gnbData: GnbVisibleUnit?) {
    /**
     * Stays null until a caller assigns page options after construction.
     */
    var pageOptn: TemplatePageOptionDiData? = null
    var isPlayBtnFlag = true
}
