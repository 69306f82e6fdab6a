/*
 * Builds header UI data for detail content, with a top margin chosen by header type and by whether
 * the header is first.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.DetailSet

/** Top margin of a content header, by header type and whether it is the first item. */
private fun headerSpacing(headerType: HeaderType, first: Boolean): UiOption {
    // Standard uses 40dp when first and 20dp otherwise, and Plain reverses this with 20dp first
    // and 40dp otherwise. Grey uses 16dp, then 22dp, and each value is converted to pixels.
    val topMargin = when (headerType) {
        HeaderType.Standard -> if (first) {
            DensityUtils.dpToPx(SsgApplication.getContext(), 40)
        } else {
            DensityUtils.dpToPx(SsgApplication.getContext(), 20)
        }

        HeaderType.Plain -> if (first) {
            DensityUtils.dpToPx(SsgApplication.getContext(), 20)
        } else {
            DensityUtils.dpToPx(SsgApplication.getContext(), 40)
        }

        HeaderType.Grey -> if (first) {
            DensityUtils.dpToPx(SsgApplication.getContext(), 16)
        } else {
            DensityUtils.dpToPx(SsgApplication.getContext(), 22)
        }
    }
    return UiOption(topMargin = topMargin)
}

fun getContentCnttUiData(
    headerType: HeaderType,
    data: DetailSet?,
    first: Boolean,
): ContentCnttUiData? {
    // A null DetailSet gives null instead of header data, so callers must handle that case.
    return data?.let {
        ContentCnttUiData(
            headerType = headerType,
            data = data,
            options = headerSpacing(headerType, first),
        )
    }
}
