/*
 * Walks a category tree by the item's three category ids, collecting each matched level top-down
 * and returning the deepest match with that path, or null when the item or its top-level match is
 * missing.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import java.util.LinkedList

fun getCategoryFilterRecomUiData(itemData: FilterUnitItemDiData?, originCategories: ArrayList<FilterUnitItemDiData>?): CategoryFilterRecomUiData? {
    val itemData = itemData ?: return null
    val categories = LinkedList<FilterUnitItemDiData>()
    // Depth 1. [ 대 ]
    val lDepthData = originCategories?.firstOrNull {
        it?.dispCtgId == itemData.DctgId
    } ?: return null
    categories.add(lDepthData)

    // Depth 2. [ 중 ]
    val mDepthData = lDepthData.childList?.firstOrNull {
        it?.dispCtgId == itemData.MctgId
    }
    mDepthData?.let {
        categories.add(it)
    }

    // If the middle id has no match, the small level is searched under the top category instead.
    val depth2UiData = mDepthData ?: lDepthData

    // Depth 3. [ 소 ]
    val sDepthData = depth2UiData.childList?.firstOrNull {
        it?.dispCtgId == itemData.SctgId
    }
    sDepthData?.let {
        categories.add(it)
    }

    return CategoryFilterRecomUiData(itemData, sDepthData ?: depth2UiData, categories)
}
