/*
 * Turns banner, city-home and special-plan-shop responses into lists of BannerUiItem, and builds
 * the paging data used to request more plan shops. City-home entries are copied into new
 * BannerList objects so they share the banner item type. The boolean passed to BannerUiItem is
 * false for hotel themes and city homes and true for plan shops.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.nontemplate.trip.flight.data.entity.cityhome.CityHome
import com.minolio.feature.nontemplate.trip.flight.data.entity.cityhome.TripCityHome
import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShop
import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShopMoreDiData

/**
 * Returns null rather than an empty list when the input is null or holds only null entries, so
 * callers test for absence with one null check.
 */
internal fun getHotelThemeUiData(bannerLists: ArrayList<BannerList>?) =
    if (null != bannerLists) {
        val p = ArrayList<BannerUiItem>()
        for (e in bannerLists) {
            if (null != e) p.add(BannerUiItem(e, false))
        }
        if (p.isNotEmpty()) p else null
    } else null

internal fun getTripCityHomeUiData(data: TripCityHome) =
    ArrayList<BannerUiItem>().apply {
        val list = data.cityHomeList
        if (null != list) {
            for (e: CityHome in list) {
                val currentItem = BannerList().apply {
                    // Missing city fields become empty strings rather than null.
                    this.maiTitleNm1 = e.cityNm ?: ""
                    this.imgFileNm = e.imgUrl ?: ""
                    this.lnkdUrl = e.lnkdUrl ?: ""
                }
                add(BannerUiItem(currentItem, false))
            }
        }
    }

internal fun getTripSpecialPlanShopMoreUiData(data: TripSpecialPlanShop) =
    if (data.hasNext.isTrueY()) {
        TripSpecialPlanShopMoreUiData(
            page = data.page ?: "1",
            pageSize = data.pageSize ?: "",
            cornrId = data.cornrId ?: "",
            nextUrl = data.nextUrl ?: ""
        )
    } else null

/**
 * Unlike getHotelThemeUiData, this always returns a list, which is empty when there are no plan
 * shops.
 */
internal fun getTripSpecialPlanShopUiData(data: TripSpecialPlanShop) =
    ArrayList<BannerUiItem>().apply {
        val list = data.specialPlanshopList
        if (null != list) {
            for (e in list) {
                add(BannerUiItem(e, true))
            }
        }
    }

/**
 * Same mapping as getTripSpecialPlanShopUiData, but for the response to a request for more plan
 * shops.
 */
internal fun getTripSpecialPlanShopUiDataByMore(data: TripSpecialPlanShopMoreDiData) =
    ArrayList<BannerUiItem>().apply {
        val list = data.specialPlanshopList
        if (null != list) {
            for (e in list) {
                add(BannerUiItem(e, true))
            }
        }
    }
