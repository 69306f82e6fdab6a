/*
 * Carries a product info item and its view type. The top margin is derived from both at
 * construction and stays mutable.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem

data class PrdInfoUiData(
    override val viewType: Int,
    val infoItem: PrdInfoItem?,
    val reactingTxt: String = "",
) : ViewTypeItem {

    var topMargin = ProductInfoViewHelper.getTopMarginByViewType(infoItem, viewType)
    var textUnit = 2
}
