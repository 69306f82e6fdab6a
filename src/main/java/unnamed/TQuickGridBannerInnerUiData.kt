/*
 * Holds BannerInfo data for one TQuickGridBanner item, with its title, image URL and new/ad flags.
 * logData is mutable and starts null.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class TQuickGridBannerInnerUiData(
    override val imageData: ImageUiData,
   override val linkUrl: String,
   override val origin: BannerList?,
    val title: String,
    val imgUrl: String,
    val isNew: Boolean,
    val isAd: Boolean
): BannerInfo {
    override var logData: ReactingLogData? = null

}
