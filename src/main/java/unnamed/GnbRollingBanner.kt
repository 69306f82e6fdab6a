package unnamed

import com.minolio.base.data.entity.BannerList

/**
 * The rolling banner under the GNB: the pages to roll ([item], each with its own log data), the
 * image ratio of the pages, the reacting prefix of the area ("depth1|depth2") and the banners the
 * pages were built from, which the "all" layer and the ad log read.
 */
class GnbRollingBanner(
    val item: ArrayList<RollingBannerItem>,
    val imageRatio: Float,
    val reactPrefix: String,
    val originList: ArrayList<BannerList>
)
