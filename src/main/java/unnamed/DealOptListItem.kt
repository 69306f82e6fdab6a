/*
 * Holds one selected deal option with its type, option, item list, freebies and quantity, and
 * count starts equal to qty but can change on its own.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.deal.DealFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealUItemList

data class DealOptListItem(
    val dealProdType: DealProdType?,
    val dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
    val dealUItemList: DealUItemList?,
    var dealFrebieList: DealFrebieList?,
    val qty: Int = 1
) {
    /**
     * qty 로 초기화되는 변경 가능한 수량
     * */
    var count: Int = qty
}
