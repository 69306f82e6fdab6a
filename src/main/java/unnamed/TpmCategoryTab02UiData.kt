package unnamed

import com.minolio.feature.template.data.entity.unit.filter.TFilterDiData

/**
 * The category tab 02 unit: its filter tabs, wrapped for display, next to the unit data they came
 * from.
 */
data class TpmCategoryTab02UiData(
    val filterItemList: ArrayList<TFilterItemWrapper>,
    val origin: TFilterDiData.TPMCategoryTab02DiData
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it. True lays the tabs out
     * vertically.
     */
    var alignVertical: Boolean = false
}
