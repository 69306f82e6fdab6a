/*
 * Builds the prior UI data for one category filter unit, pairing its depth and parent data with an
 * item-count label; a null unit yields null.
 */
package unnamed

import android.text.TextUtils
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

fun getCategoryFilterPriorUiData(filterUnitDiData: FilterUnitItemDiData?, filterUnitPriorUiData: CategoryFilterPriorUiData?, itemCategoryDepth: Int): CategoryFilterPriorUiData? {
    var blankSize = "";
    filterUnitDiData?.let {
        // The label is set only for a non-empty, digits-only count, wrapped in parentheses after
        // StringUtils2 comma-formats it; otherwise it stays empty.
        if (!filterUnitDiData.itemCount.isNullOrEmpty() && TextUtils.isDigitsOnly(filterUnitDiData.itemCount)) {
            blankSize = "(" + StringUtils2.toCommaFormat(filterUnitDiData.itemCount) + ")";
        }
        val categoryFilterData = CategoryFilterPriorUiData(itemCategoryDepth, blankSize, filterUnitDiData, filterUnitPriorUiData)
        return categoryFilterData;
    }
    return null
}
