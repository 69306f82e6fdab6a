package unnamed

import com.minolio.base.data.entity.ItemList

/** Builds the [FundingData] of a running funding item. */
object FundingDataMapper {

    /** Null for a missing item. */
    @JvmStatic
    fun getFundingData(itemList: ItemList?, bridgeCallback: ScreenContext?): FundingData? {
        val itemUnit = LegacyItemUnits.toItemUnit(itemList) ?: return null
        return FundingData(ProductUnitHelper.getProductUnitData(itemUnit, bridgeCallback))
    }
}
