/*
 * Maps a banner list to button UI data. Null or empty input gives null; otherwise each banner,
 * even a null one, becomes an item with image, title and link, and null fields become empty
 * strings.
 */
package unnamed

import com.api.banner.data.entity.BannerList

fun ArrayList<BannerList>?.getFlightMyInfoBtnUiData() =
    this?.takeIf { it.size > 0 }?.let {
        arrayListOf<FlightMyInfoBtnInnerUiData>().apply {
            var url = ""
            it.forEach {
                url = it?.lnkdUrl ?: ""
                add(
                    FlightMyInfoBtnInnerUiData(
                        imageViewData = ImageUiData.createBuilder(it?.imgFileNm ?: "")
                            .build(),
                        title = it?.title ?: "",
                        lnkdUrl = url
                    )
                )
            }
        }
    }?.let { FlightMyInfoBtnUiData(it) }
