package unnamed

import com.minolio.feature.template.data.entity.unit.premium.TPMPostContentDiData

/**
 * One post of the premium post unit as its detail sheet shows it: the seller's profile, the main
 * image followed by the smaller images, the title and the text.
 */
data class PostItemData(
    val sellerProfileImg: String?,
    val sellerDesc: String?,
    val mainContent: TPMPostContentDiData,
    val smallImgList: ArrayList<TPMPostContentDiData>,
    val maiTitleNm: String?,
    val postContent: String?
)
