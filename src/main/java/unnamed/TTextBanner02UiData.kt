package unnamed

import com.api.banner.data.entity.BannerList

/**
 * 텍스트 배너영역
 */
data class TTextBanner02UiData(
    val badgeImageData: ImageUiData,
    val badgeTitle: String,
    val badgeColor: String?,
    val backgroundColor: String?,
    val bannerTitle: String,
    val bannerColor: String?,
    val linkUrl: String,
    val origin: BannerList
)
