package unnamed

import com.api.banner.data.entity.BannerList

/**
 * One banner row of the trip screens; isSpecialPlanShop marks the special plan shop banners, whose
 * clicks are logged with the banner's item id.
 */
data class BannerUiItem(
    val banner: BannerList,
    val isSpecialPlanShop: Boolean,
)
