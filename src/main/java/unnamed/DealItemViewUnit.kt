/*
 * Holds view state for one deal item on top of the product unit data. It adds an optional benefit
 * list, an optional ratio, a divider flag and edge spacing.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.ProductTheme
import com.minolio.feature.template.data.entity.unit.item.TDealItemUnit
import unnamed.TGiftPackItemEdgeSpace as EdgeSpace

class DealItemViewUnit(itemUnit: TDealItemUnit, set: GlobalUnitSet, theme: ProductTheme): ProductUnitData2(itemUnit, set, theme) {

    /**
     * Keeps the same item object that goes to the superclass, typed as TDealItemUnit.
     */
    val dealItemUnit: TDealItemUnit = itemUnit

    /** 추가 구매혜택 정보 리스트 */
    var puBenefitList: ArrayList<BenefitViewItem>? = null
    
    /**
     * Null means no ratio has been set.
     */
    var giftPackRatioValue: Float? = null

    var showDivider: Boolean = false

    /**
     * Starts as a default EdgeSpace, so it is never null.
     */
    var edgeSpace: EdgeSpace = EdgeSpace()
}
