/*
 * Holds a video banner's video, texts, items and source BannerList, plus a mutable ratio.
 */
package unnamed

import com.api.banner.data.entity.BannerList

class VideoBannerData(
    val videoData: VideoData,
    val mainText: String?,
    var subText: String?,
    val itemList: ArrayList<PlanshopContentsItemUiData>,
    val origin: BannerList
){
    var ratio = 1.5f
}
