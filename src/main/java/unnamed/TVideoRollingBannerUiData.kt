/*
 * Holds rolling video banner data: the UI items, their source banners, the size info and a mutable
 * current index.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TVideoRollingBannerUiData(
    val uiBannerList : ArrayList<VideoRollingBannerItemData>,
    val originBannerList : ArrayList<BannerList>,
    val ratio: Float,
    val hasDesc : Boolean,
    val sizeInfo: RollingMediaSizeInfoUiData
){
    var currentIndex:Int = 0
}
