package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.contents.DetailSet

/**
 * A text row of the product contents: the header style it sits under, its source entry and the
 * top margin of that style.
 */
data class ContentCnttUiData(
    val headerType: HeaderType,
    val data: DetailSet,
    val options: UiOption
)
