/*
 * Turns deal items into carousel data. Each item becomes a DealItemInfo with its titles, price,
 * shipping-cost benefits and the original item.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

object SingleSwipeUiDataFactory {
    @JvmStatic
    fun getTPMItemSingleSwipeUiData(itemList: ArrayList<DealItemUnit>?, bridgeCallback: ScreenContext, reactingLogData: (item: ItemUnit, index: Int) -> ReactingLogData?): ProductCarouselData? {
        val parsedItem: MutableList<DealItemInfo> = mutableListOf()

        // A null itemList adds no items, so the method returns null.
        itemList?.forEachIndexed { idx, it ->
            val item = DealItemInfo(
                mainTitle = it.maiTitleNm1,
                subTitle = it.subTitleNm1,
                priceData = ProductUnitHelper.getPriceData(it),
                puBenefitList = BenefitMapper.getBenefitFromShppcstInfo(it.shppcstInfo, UnitSetResolver.getUnitSet(bridgeCallback)),
                origin = it
            )
            // The log callback gets the source item and its zero-based index.
            item.logData = reactingLogData(it, idx)
            parsedItem.add(item)
        }

        // Returns null when the list is null or empty, so callers must handle null.
        if(parsedItem.isNotEmpty()) {
            return ProductCarouselData(parsedItem)
        }

        return null
    }
}
