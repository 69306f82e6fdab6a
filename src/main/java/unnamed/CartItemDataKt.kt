/*
 * Builds CartItemData from product info or from the first selected deal option, using empty
 * strings for missing values.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.PDInfo

fun getCartItemData(info: PDInfo) = CartItemData(shppTypeDtlCd = info.item?.itemBuyInfo?.shppTypeDtlCd ?: "", siteNo = info.item?.siteNo ?: "")
fun getCartItemData(userOptionList: ArrayList<DealOptListItem>): CartItemData? {
    // Returns null on an empty list or when the first option has no component list.
    val itm = userOptionList.firstOrNull() ?: return null
    val dealCmptItemList = itm.dealSelectBoxOptionItem?.dealCmptItemList ?: return null
    return CartItemData(shppTypeDtlCd = dealCmptItemList.shppTypeDtlCd ?: "", siteNo = dealCmptItemList.siteNo ?: "")
}
