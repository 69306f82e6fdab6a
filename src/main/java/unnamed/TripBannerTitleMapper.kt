/*
 * Maps a nullable banner entity to title UI data, replacing each null text field with an empty
 * string. The hotel tab variant also turns the trip tabs into top tab entries and asks a callback
 * for each tab's log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTab
import unnamed.StringUtils as YnUtils
import unnamed.TitleBinder.BannerPlace
import unnamed.TripBannerTitleUiData as BannerTitleUiData
import unnamed.ValueCallback2 as ValueCallback

fun getTripBannerTitleUiData(banner: BannerList?, type: BannerPlace): BannerTitleUiData? {
    // A null banner yields null rather than an empty title.
    return banner?.run {
        BannerTitleUiData(
            type,
            maiTitleNm1 ?: "",
            maiTitleNm2 ?: "",
            subtitlNm1 ?:"",
            subtitlNm2 ?:"",
            lnkdUrl ?:"",
        )
    }
}

fun getHotelTabTitleUiData(
    banner: BannerList?,
    hotelTabList: java.util.ArrayList<TripTab>?,
    getLogData: ValueCallback<TripTab, ReactingLogData>
): BannerTitleUiData? {
    // Same mapping as above, but the place is fixed to HOTEL_TAB.
    return banner?.run {
        BannerTitleUiData(
            BannerPlace.HOTEL_TAB,
            maiTitleNm1 ?: "",
            maiTitleNm2 ?: "",
            subtitlNm1 ?: "",
            subtitlNm2 ?: "",
            lnkdUrl ?: "",
            arrayListOf<TopTabInfo>().apply {
                // A null list gives an empty tab list, and null entries are skipped. For example,
                // [tabA, null, tabB] gives two TopTabInfo entries, each with getLogData called
                // once.
                hotelTabList?.forEach {
                    it?.let { tab ->
                        add(
                            TopTabInfo(
                                tab.tabNm ?: "",
                                tab.tabId ?: "",
                                YnUtils.isTrueY(tab.chkYn),
                                getLogData.invoke(tab)
                            )
                        )
                    }
                }
            }
        )
    }
}
