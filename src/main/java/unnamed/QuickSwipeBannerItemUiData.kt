package unnamed

import com.api.banner.data.entity.BannerList
import com.talmetec.reacting.dao.ReactingLogData

/**
 * One quick link of the swipe banner: its image, landing url and text. Built with no arguments it
 * is the empty cell that pads the two-row layout to an even count.
 */
class QuickSwipeBannerItemUiData(
    val imageData: ImageUiData? = null,
    val linkUrl: String = "",
    val originBanner: BannerList? = null,
    val dispTxt: String = "",
    val hasBold: Boolean = false,
) {
    var logData: ReactingLogData? = null
}
