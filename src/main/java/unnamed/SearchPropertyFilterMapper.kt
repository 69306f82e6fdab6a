/*
 * Turns search property filter data into UI data. Each group with a name and at least one non-null
 * child becomes one filter entry, which holds its children numbered by position. The function
 * returns null when no group qualifies.
 */
package unnamed

import com.minolio.feature.search.result.data.entity.unit.searchpropertyfilter.SearchPropertyFilterDiData
import unnamed.SearchPropertyFilterItemFilterUiData as SearchPropertyFilterItemUiData

fun getSearchPropertyFilterUiData(data: SearchPropertyFilterDiData): SearchPropertyFilterUiData? {
    val filters = arrayListOf<SearchPropertyFilterItemUiData2>()
    // A null list or a list with no qualifying groups leaves filters empty, so the function
    // returns null.
    data.searchPropertyList?.forEach { facet ->
        val facetId = facet?.name
        val facetItems = facet?.childList?.filterNotNull()
        // Groups without a name or without child items are skipped
        if (!facetId.isNullOrEmpty() && !facetItems.isNullOrEmpty()) {
            val childItems = arrayListOf<SearchPropertyFilterItemUiData>()
            // Indexes count only non-null children, so [a, null, b] gives b the index 1.
            facetItems.forEachIndexed { itemIndex, child ->
                childItems.add(SearchPropertyFilterItemUiData(child, itemIndex).apply {
                    // The item's current color is passed to toColorIntSafe as its second argument.
                    color = child.colorCd.toColorIntSafe(this.color)
                    colorImgUrl = child.colorImgUrl
                    // A null flag leaves isBorderWhite at its default value.
                    if (child.isBorderWhite != null) {
                        isBorderWhite = child.isBorderWhite == true
                    }
                })
            }
            filters.add(SearchPropertyFilterItemUiData2(facetId, childItems, facet))
        }
    }
    return if (filters.isEmpty()) null else SearchPropertyFilterUiData(filterList = filters)
}
