/*
 * Holds a menu ad banner's display type, its top and bottom image data and optional video data,
 * alongside the original top and bottom banner lists.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import unnamed.AdAnimController.AdUiType

data class MenuAdBannerUiData(
    val uiType: AdUiType,

    val topBannerImageData: ImageUiData?,
    val bottomBannerImageData: ImageUiData?,
    val mediaData: VideoData?,

    val topOriginBannerList: BannerList?,
    val bottomOriginBannerList: BannerList?
)
