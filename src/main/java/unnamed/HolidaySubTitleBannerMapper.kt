/*
 * Wraps a banner in HolidaySubTitleBannerUiData and keeps the default ratio unless the banner
 * supplies one. Null input gives null.
 */
package unnamed

import com.api.banner.data.entity.BannerList

object HolidaySubTitleBannerMapper {
    @JvmStatic
    fun getHolidaySubTitleBannerUiData(banr: BannerList?): HolidaySubTitleBannerUiData? {
        if (banr == null) return null
        val eq = HolidaySubTitleBannerUiData(banr)
        eq.ratio = banr.getRatioOrNull() ?: eq.ratio
        return eq
    }
}
