package unnamed

import unnamed.PDImageTagBannerCtgUiData as ImageBannerUiData3

/**
 * Either field may be null, so readers must handle a title without a banner.
 */
internal data class PDInfoImgMappingItem(
    val imgMpngBanrTitleNm: String?,
    val imgMpngTagBanr: ImageBannerUiData3?
)
