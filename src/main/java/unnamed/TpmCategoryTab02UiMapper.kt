/*
 * Wraps each filter item in a TFilterItemWrapper carrying the data's background colour as its
 * selected colour. Returns null for null data or an empty filter list.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.filter.TFilterDiData

fun getTPMCategoryTab02UiData(data: TFilterDiData.TPMCategoryTab02DiData?): TpmCategoryTab02UiData?{

    data ?: return null

    if (data.filterList.isNullOrEmpty()) return null

    val filterItemList = ArrayList<TFilterItemWrapper>()

    data.filterList.forEach { filterItem ->
        val uiData = TFilterItemWrapper(filterItem).apply {
            // The same colour value is set on every wrapper.
            selectedColor = data.bakgrndColrCdVal.toColorIntOrNull()
        }
        filterItemList.add(uiData)
    }

    val uiData = TpmCategoryTab02UiData(filterItemList, data)
    uiData.alignVertical = data.hasVerticalAlignment.isTrueY()

    return uiData
}
