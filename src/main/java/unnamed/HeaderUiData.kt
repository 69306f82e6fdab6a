package unnamed

import com.api.share.ShareInfoDiData

/**
 * The top of a blossom store header: store name, header and logo images, the header colours
 * (background, icon type "BLACK"/"WHITE", search box) and the store's like and share targets.
 */
data class HeaderUiData(
    val spcshopNm: String,
    val headerImageUrl: String?,
    val logoImageUrl: String?,
    val bgColor: String,
    val iconType: String,
    val searchColor: String?,
    val clipInfo: LikeStatus?,
    val shareInfo: ShareInfoDiData?
)
