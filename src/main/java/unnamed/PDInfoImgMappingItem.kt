/*
 * Pairs an image-mapping banner title with its tag banner data; either may be null.
 */
package unnamed


internal data class PDInfoImgMappingItem(
    val imgMpngBanrTitleNm: String?,
    val imgMpngTagBanr: PDImageTagBannerCtgUiData?
)
