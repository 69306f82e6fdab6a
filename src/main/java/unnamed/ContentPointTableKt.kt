/*
 * Builds content point table UI data from a DetailSet, with a 20dp top margin for the first item
 * and 40dp otherwise, or returns null when there is no data.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.DetailSet

internal fun createSpacing(first: Boolean) =
    TopMarginUiOption(
        if (first) DisplayUtils.dpToPx(SsgApplication.getContext(), 20) else DisplayUtils.dpToPx(SsgApplication.getContext(), 40)
    )

internal fun getContentPointTableUiData(headerType: HeaderType, data: DetailSet?, first: Boolean) =
    data?.let { ContentPointTableUiData(headerType, it, createSpacing(first)) }
