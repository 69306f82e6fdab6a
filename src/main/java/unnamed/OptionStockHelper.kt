/*
 * Static helpers for option stock: a store-name prefix for department-store products, sold-out
 * status, and purchase quantity limits. The min and max counts use stockService.item's limits when
 * its store number matches the option's, ignoring case. Otherwise they use the option's own
 * limits, with 1 given to toIntDef.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDUItemList

internal object OptionStockHelper {

    @JvmStatic
    fun getSiteName(stockService: ProductOptionManager, uitemList: PDUItemList?): String {
        return if (stockService.isDeptProd && uitemList != null) {
            // A store name "A" yields "[A] " with a trailing space. An empty or null name, a
            // non-department product or a null list yields an empty string.
            uitemList.salestrNm?.takeIf { it.isNotEmpty() }?.let {
                String.format("[%s] ", it)
            }.orEmpty()
        } else ""
    }

    /**
     * 재고 수량 기반으로 재고 없음 여부를 계산한다
     * @param optionInfo 옵션의 정보
     * @param stockQty 옵션의 재고 정보
     */
    @JvmStatic
    fun isSoldOut(optionInfo: ProdOptionInfo, stockQty: Int): Boolean =
        "Y".equals(optionInfo.uitemList?.invMngYn, true) && stockQty == 0

    @JvmStatic
    fun getMinCount(stockService: ProductOptionManager, optionInfo: ProdOptionInfo): Int {
        stockService.item?.takeIf {
            it.salestrNo != null && it.salestrNo.equals(optionInfo.uitemList?.salestrNo, true)
        }?.let {
            return it.qtyMin.toIntDef(1)
        }

        return optionInfo.uitemList?.qtyMin.toIntDef(1)
    }

    @JvmStatic
    fun getMaxCount(stockService: ProductOptionManager, optionInfo: ProdOptionInfo): Int {
        stockService.item?.takeIf {
            it.salestrNo != null && it.salestrNo.equals(optionInfo.uitemList?.salestrNo, true)
        }?.let {
            return it.qtyMax.toIntDef(1)
        }

        return optionInfo.uitemList?.qtyMax.toIntDef(1)
    }
}
