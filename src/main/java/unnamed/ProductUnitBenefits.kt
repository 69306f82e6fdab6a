/*
 * Extends ProductUnitData2 as a PuBenefitProvider, building its benefit list from the item unit's
 * shppcstInfo and the global unit set.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.ProductTheme
import unnamed.BenefitMapper as AdultDrawableUtil

class ProductUnitBenefits(itemUnit: ItemUnit, set: GlobalUnitSet, theme: ProductTheme) : ProductUnitData2(itemUnit, set, theme), PuBenefitProvider {

    /**
     * Kept in private fields so puBenefitList can use them after construction.
     */
    private val itemUnit3: ItemUnit = itemUnit

    private val globalUnitSet: GlobalUnitSet = set

    /**
     * The getter calls getBenefitFromShppcstInfo on every access rather than storing a list once.
     */
    override val puBenefitList: ArrayList<BenefitViewItem>
        get() = getBenefitFromShppcstInfo(itemUnit3.shppcstInfo, globalUnitSet)
}
