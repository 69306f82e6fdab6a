/*
 * Turns a list of item units into related-product UI data and returns null for a null or empty
 * input.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList
import unnamed.ProductUnitHelper.getProductUnitData

fun getRelatedProductUiDataList(
    data: ArrayList<ItemUnit>?,
    bridgeCallback: ScreenContext,
    getLogData: (ProductUnit) -> ReactingLogData?,
): ArrayList<RelatedProductUiData>? {
    return data?.takeIf { it.isNotEmpty() }?.let {
        ArrayList(
            it.mapNotNull { data ->
                getProductUnitData(data, bridgeCallback)?.let { productUnit ->
                    RelatedProductUiData(
                        productUnit = productUnit,
                        puBenefitList = getBenefitFromShppcstInfo(
                            shppcstInfo = productUnit.itemUnit.shppcstInfo,
                            set = UnitSetResolver.getUnitSet(bridgeCallback),
                            true
                        ),
                        logData = getLogData(productUnit)
                    )
                }
            }
        )
    }
}
