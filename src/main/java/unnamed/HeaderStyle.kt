package unnamed

import android.graphics.Color

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.DetailSet

/**
 * Standard uses a 40dp horizontal margin with no gaps on a white background. Plain keeps white and
 * no gaps but narrows the margin to 20dp. Grey also uses 20dp, with 16dp between items on a
 * #f5f5f5 background.
 */
fun createHeaderStyle(headerType: HeaderType): UiOption3 {
    val itemMarginHorizon = DensityUtils.dpToPx(
        SsgApplication.getContext(), when (headerType) {
            HeaderType.Standard -> 40
            HeaderType.Plain,
            HeaderType.Grey -> 20
        }
    )
    // UiOption3 has no bottom margin; the gap between items is the top margin of the next one.
    return UiOption3(
        leftMargin = itemMarginHorizon,
        rightMargin = itemMarginHorizon,
        topMargin = DensityUtils.dpToPx(
            SsgApplication.getContext(), when (headerType) {
                HeaderType.Standard,
                HeaderType.Plain -> 0
                HeaderType.Grey -> 16
            }
        ),
        bgColor = when (headerType) {
            HeaderType.Standard,
            HeaderType.Plain -> Color.WHITE
            HeaderType.Grey -> Color.parseColor("#f5f5f5")
        }
    )
}

fun getContentVodUiData(headerType: HeaderType, data: DetailSet?, first: Boolean): ContentVodUiData? {
    if (data != null) {
        // Both the video and its thumbnail must be valid; if either is missing, no VOD item is
        // built.
        if (StringUtils2.isValid(data.vod) && StringUtils2.isValid(data.vodThumbImg)) {
            return ContentVodUiData(headerType, data, createHeaderStyle(headerType))
        }
    }
    // A null set or an incomplete VOD also gives null.
    return null
}
