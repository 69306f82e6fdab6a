package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.optionbar.OptnBarInfo
import unnamed.StringUtils2.toIntDef

/**
 * 개별묶음딜 카드에서 사용될 복합 단품 옵션바 아이템
 * 할인 복합 단품 옵션을 받아서 옵션바에 필요한 데이터를 계산하고 제공하는 역할을 합니다.
 *
 * @property dealSelectBoxOptionItem [DealSelectBoxOptionItem] 객체를 의미합니다.
 */
class DealOptionBarItem(
        private val dealSelectBoxOptionItem: DealSelectBoxOptionItem?
) : PurchaseOptionBase() {
    /**
     * This option bar item always reports the UNIT type.
     */
    override val type: DealProdType = DealProdType.UNIT
    override val optnBarInfo: OptnBarInfo?
        get() = dealSelectBoxOptionItem?.dealCmptItemList?.optnBarInfo

    /** 상품코드 */
    override val itemId: String?
        get() = dealSelectBoxOptionItem?.dealCmptItemList?.itemId

    /** 묶음딜 구성단품 옵션 코드 */
    override val indexName: String?
        get() = dealSelectBoxOptionItem?.indexName

    /** 묶음딜 구성단품 옵션 명 */
    override val cmptOptionName: String?
        get() = dealSelectBoxOptionItem?.cmptOptionName

    /** 옵션 항목명 */
    override val selectedOptionItemName: String?
        get() = dealSelectBoxOptionItem?.cmptOptionName

    /** 구성수량-산출 기준 값 */
    override val mltSellQty: Int
        get() = toIntDef(dealSelectBoxOptionItem?.dealCmptItemList?.mltSellQty, 1)

    /** 판매가를 반환 */
    override val bestAmt: Int
        get() = toIntDef(dealSelectBoxOptionItem?.dealCmptItemList?.bestAmt, 0)

    /** 총 판매가를 반환 */
    override fun getTotalPrice(qty: Int): Long {
        // The product is taken in Long, e.g. qty 3 at bestAmt 12000 gives 36000.
        val tempBestAmt = bestAmt
        return qty.toLong() * tempBestAmt
    }

    /** 최대 구매수량 */
    override val maxCount: Int
        get() = toIntDef(dealSelectBoxOptionItem?.dealCmptItemList?.qtyMax, 1)

    /** 최소 구매 수량 */
    override val minCount: Int
        get() = toIntDef(dealSelectBoxOptionItem?.dealCmptItemList?.qtyMin, 1)

    /** 1인 1일 구매 가능 수량 */
    override val maxOnetOrdPsblQty: Int
        get() = dealSelectBoxOptionItem?.dealCmptItemList?.let {
            // The smaller of the daily and per-order limits applies, each falling back to 1, e.g.
            // 5 and 3 give 3.
            kotlin.math.min(
                toIntDef(it.max1dyOrdPsblQty, 1),
                toIntDef(it.maxOnetOrdPsblQty, 1)
            )
        } ?: 1

    /** 재고 수량 */
    override val usablInvQty: Int
        get() {
            // Stock is capped by maxCount, e.g. qtyMax 10 with 4 in stock gives 4; missing stock
            // falls back to 1.
            val maxCount = maxCount
            val usablInvQty = toIntDef(dealSelectBoxOptionItem?.dealCmptItemList?.usablInvQty, 1)
            return kotlin.math.min(maxCount, usablInvQty)
        }
}
