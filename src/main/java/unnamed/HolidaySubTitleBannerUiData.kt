/*
 * Wraps a banner list with a mutable ratio that defaults to 3.54.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class HolidaySubTitleBannerUiData(val origin: BannerList) {
    var ratio: Float = 3.54f
}
