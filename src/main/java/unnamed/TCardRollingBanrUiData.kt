/*
 * Carries rolling banner UI items, their source banners, and a ratio.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TCardRollingBanrUiData(
    val uiBannerList:ArrayList<TCardRollingBannerInnerUiData>,
    val originBannerList:ArrayList<BannerList>,
    val ratio:Float
)
