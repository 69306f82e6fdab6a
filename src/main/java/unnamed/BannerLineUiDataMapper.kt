/*
 * Returns null for a null or empty list, else wraps its non-null banners.
 */
package unnamed

import com.api.banner.data.entity.BannerList

fun getFlightSearchBoxLineBanrUiData(
    data: ArrayList<BannerList>?
): BannerListUiData? {
    return data?.takeIf { it.size > 0 }?.filterNotNull()?.let { BannerListUiData(it as ArrayList<BannerList>) }
}
