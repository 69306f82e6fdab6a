/*
 * Wraps a category main banner's list into main banner UI data. It returns null when the list is
 * missing or empty.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.category.data.entity.banner.CategoryMainBanr

object CategoryBannerUiMapper {


    fun getCategoryMainBanrUiData(data:CategoryMainBanr, isScreenTypePackage: Boolean) : MainBannerUiData? {
        val banrList = data.banrList

        return banrList?.run {
            // An empty list becomes null here, so the let below is skipped.
            if(size > 0) this else null

        }?.let {
            MainBannerUiData(isScreenTypePackage, it)
        }
    }

}
