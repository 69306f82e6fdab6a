package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.contents.DetailSet

/**
 * An image row of the product contents: the header style it sits under, its source entry and the
 * margins and background of that style.
 */
data class ContentImgUiData(
    val headerType: HeaderType,
    val data: DetailSet,
    val options: UiOption2
)
