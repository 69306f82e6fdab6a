/*
 * Builds select-box options for a deal's component items from a DealInfo. setStockService stores
 * the info, copies non-empty linked-stock, shipping-type and order-division codes from the display
 * entry at the same list index onto each component item, then registers each item through
 * putDealCmptItem under a 1-based index. Options are keyed by item id in insertion order, so a
 * repeated id replaces the earlier value but keeps its original position.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.data.entity.deal.DealInfo

class DealCmptHolder {
    // 구성상품 선택박스
    val dealCmptMap = linkedMapOf<String, DealSelectBoxOptionItem>()

    // 재고서비스
    var dealInfo: DealInfo = DealInfo()
        private set

    var isMultiPurchType = false
        private set

    fun putDealCmptItem(index: Int, item: DealCmptItemList) {
        // Items with a null or empty itemId are skipped entirely.
        val key = item.itemId?.takeIf { it.isNotEmpty() } ?: return

        // 필요정보(multiPurchType, 옵션명) 추가
        val prefix = String.format(
            "[%s %02d%s]",
            SsgApplication.getContext().getString(StringResourceIds.product),
            index,
            item.multiPurchType
        )
        // Example: index 3 with multiPurchType "A" gives a prefix like "[<product label> 03A]"; a
        // null multiPurchType or itemNm is formatted as the text "null".
        val name = String.format("%s %s", prefix, item.itemNm)

        dealCmptMap[key] = DealSelectBoxOptionItem(
            index = index,
            indexName = prefix,
            cmptOptionName = name,
            dealCmptItemList = item
        )
    }

    fun setStockService(info: DealInfo?) {
        // A null info resets dealInfo to an empty DealInfo but leaves dealCmptMap and
        // isMultiPurchType as they were.
        dealInfo = info ?: DealInfo()
        info?.dealCmptItemList?.forEachIndexed { index, dealCmptItemList ->
            val dispDealCmptItem = info.dispDealCmptList?.getOrNull(index)

            // Display entries pair up by position; when dispDealCmptList is shorter or missing,
            // the item keeps its own codes.
            dispDealCmptItem?.let {
                // 연동재고인 경우
                if (!it.itemLnkd.isNullOrEmpty()) {
                    dealCmptItemList.itemLnkd = it.itemLnkd
                }
                // 배송유형 상세 코드
                if (!it.shppTypeDtlCd.isNullOrEmpty()) {
                    dealCmptItemList.shppTypeDtlCd = it.shppTypeDtlCd
                }
                // 주문상품구분 코드
                if (!it.bsplItemDivCd.isNullOrEmpty()) {
                    dealCmptItemList.bsplItemDivCd = it.bsplItemDivCd
                }
            }

            putDealCmptItem(index + 1, dealCmptItemList)

            // only the first item's multiPurchType is checked
            if (index == 0 && !dealCmptItemList.multiPurchType.isNullOrEmpty()) {
                // Never set back to false, so it stays true across later calls.
                isMultiPurchType = true
            }
        }
    }
}
