/*
 * Builds sort filter UI data from the raw filter list, skipping null entries and joining each
 * entry's two help messages with a space.
 */
package unnamed

import com.minolio.feature.search.result.data.entity.unit.sortviewfilter.SortViewFilterDiData

fun getSortViewFilterUiData(data: SortViewFilterDiData) = SortViewFilterUiData(
    arrayListOf<SortViewFilterItemUiData>().apply {
        data.sortFilterList?.forEach { item ->
            item?.let {
                SortViewFilterItemUiData(it).apply {
                    descMsg = concatString(it.helpMsg1, it.helpMsg2, separator = " ")
                    // Only the element safeGet returns for index 0 becomes child. Its selected
                    // state comes from the parent's joinSubFilter, and a null joinSubFilter counts
                    // as false.
                    child = it.childList.safeGet(0)?.let { child ->
                        SortViewFilterChildItemUiData(
                            dispTxt = child.name.toSpannable().applyMedium(),
                            origin = child
                        ).apply {
                            helpMsg = concatString(child.helpMsg1, child.helpMsg2, separator = " ")
                            isSelected = it.joinSubFilter ?: false
                        }
                    }
                }.let(::add)
            }
        }
    })
