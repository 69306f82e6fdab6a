/*
 * Wraps a BannerList with a mutable ratio, defaulting to 3.54.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class HolidaySubTitleBannerUiData2(
    val origin: BannerList,
) {
    var ratio = 3.54f
}
