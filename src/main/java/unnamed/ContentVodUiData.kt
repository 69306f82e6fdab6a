package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.contents.DetailSet

/**
 * A detail-content video item: the header style it sits under, the content set holding the video
 * and its thumbnail, and the margins and background the holder applies around the player.
 */
data class ContentVodUiData(
    val headerType: HeaderType,
    val diData: DetailSet,
    val uiOption: UiOption3
)
