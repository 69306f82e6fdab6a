/*
 * Holds one banner's id, its image data and optional ad info, which defaults to null.
 */
package unnamed

data class TBrandRankSwipeBannerUiData(
    val id: String,
    val imageViewUiData: ImageUiData,
    val adInfo: AdvertInfo? = null
)
