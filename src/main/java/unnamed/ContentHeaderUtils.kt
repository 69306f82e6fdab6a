/*
 * Works out the header spacing and background for a content section, and builds image UI data only
 * when an image is present.
 */
package unnamed

import android.graphics.Color
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.DetailSet

/**
 * Example: Standard with first=true gives a top margin of 40 dp and no side margins on white.
 * Plain gives 20 dp on top when first and 16 dp otherwise. Grey ignores first and gives 16 dp on
 * top, left and right over #f5f5f5. All values go through DisplayUtils.dpToPx.
 */
fun getHeaderSpacing(headerType: HeaderType, first: Boolean): UiOption2 {
    val topMargin = when (headerType) {
        HeaderType.Standard -> if (first) DisplayUtils.dpToPx(SsgApplication.getContext(), 40) else DisplayUtils.dpToPx(
            SsgApplication.getContext(),
            16
        )
        HeaderType.Plain -> if (first) DisplayUtils.dpToPx(SsgApplication.getContext(), 20) else DisplayUtils.dpToPx(
            SsgApplication.getContext(),
            16
        )
        HeaderType.Grey -> DisplayUtils.dpToPx(SsgApplication.getContext(), 16)
    }
    val leftMargin = DisplayUtils.dpToPx(
        SsgApplication.getContext(),
        when (headerType) {
            HeaderType.Standard -> 0
            HeaderType.Plain -> 0
            HeaderType.Grey -> 16
        }
    )
    val rightMargin = DisplayUtils.dpToPx(
        SsgApplication.getContext(),
        when (headerType) {
            HeaderType.Standard -> 0
            HeaderType.Plain -> 0
            HeaderType.Grey -> 16
        }
    )

    val bgColor = when (headerType) {
        HeaderType.Grey -> Color.parseColor("#f5f5f5")
        else -> Color.WHITE
    }

    return UiOption2(topMargin, leftMargin, rightMargin, bgColor = bgColor)
}

fun getContentImgUiData(headerType: HeaderType, data: DetailSet?, first: Boolean): ContentImgUiData? {
    // If data is null or StringUtils2.isValid rejects its img, the result is null instead of image
    // data.
    if (data == null || !StringUtils2.isValid(data.img)) return null
    return ContentImgUiData(
        headerType,
        data,
        getHeaderSpacing(headerType, first)
    )
}
