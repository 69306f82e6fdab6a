/*
 * Builds subtitle banner UI data, or null when there is no banner, taking the banner's ratio when
 * it has one.
 */
package unnamed

import com.api.banner.data.entity.BannerList

fun getHolidaySubTitleBannerUiData(banr: BannerList?): HolidaySubTitleBannerUiData? {
    if (banr == null){
        return null
    } else {
        return HolidaySubTitleBannerUiData(banr).apply { ratio = banr.getRatioOrNull() ?: ratio }
    }
}
