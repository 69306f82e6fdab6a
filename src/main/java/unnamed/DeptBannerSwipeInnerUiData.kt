package unnamed

import com.api.banner.data.entity.BannerList
import com.talmetec.reacting.dao.ReactingLogData

/**
 * One banner of the dept banner swipe: its image, the joined main and sub titles, and whether it is
 * an advertisement. isSwipe is true inside the swipe, where the item takes no side inset.
 */
data class DeptBannerSwipeInnerUiData(
    val imgUiData: ImageUiData,
    val title: String,
    val desc: String,
    val isAdvertisement: Boolean,
    val bannerList: BannerList,
    val isSwipe: Boolean,
) {
    var logData: ReactingLogData? = null
}
