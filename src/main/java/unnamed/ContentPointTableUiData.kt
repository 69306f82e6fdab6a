/*
 * Bundles a header type, DetailSet and top-margin option for one table.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.contents.DetailSet

data class ContentPointTableUiData(
    val type : HeaderType,
    val diData: DetailSet,
    val uiOption: TopMarginUiOption
)
