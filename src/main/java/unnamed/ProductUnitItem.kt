/*
 * A ProductUnit that also supplies a benefit list.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.ProductTheme

class ProductUnitItem(itemUnit: ItemUnit, set: GlobalUnitSet, theme: ProductTheme) : ProductUnit(itemUnit, set, theme), PuBenefitProvider {
    /**
     * The constructor arguments are kept so the puBenefitList getter can reach them. The getter
     * rebuilds the list on every access by passing the item unit's shppcstInfo and the global unit
     * set to BenefitMapper.
     */
    private val itemUnit2 = itemUnit
    private val globalUnitSet = set

    override val puBenefitList: ArrayList<BenefitViewItem>
        get() = BenefitMapper.getBenefitFromShppcstInfo(itemUnit2.shppcstInfo, globalUnitSet)
}
