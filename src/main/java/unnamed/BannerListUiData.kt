/*
 * Wraps a list of banner entries as one UI data value.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class BannerListUiData(val banrList: ArrayList<BannerList>) {
    override fun toString(): String = "TripSearchBoxLineBanrUiData(banrList=$banrList)"
}
