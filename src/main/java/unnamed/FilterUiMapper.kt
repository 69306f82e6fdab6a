/*
 * Converts a nullable list of filter entries into TextFilterUiData, wrapping each non-null entry
 * as a text filter item. It returns null when the list is null or empty, and also when every entry
 * is null.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import unnamed.TextFilterItemUiData as FilterItemUiData

internal object FilterUiMapper {

    @JvmStatic
    fun getTextFilterUiData(dataList: ArrayList<out FilterUnitItemDiData?>?): TextFilterUiData? {
        if (dataList.isNullOrEmpty()) return null

        val itemDataList = ArrayList<FilterItemUiData>()

        for (diData in dataList) {
            if (diData == null) continue
            val filterItemUiData = FilterItemUiData(diData)
            itemDataList.add(filterItemUiData)
        }

        // Example: an input of [null, null] passes the empty check above but yields no items, so
        // null is returned instead of an empty wrapper.
        return if (itemDataList.isEmpty()) {
            null
        } else {
            TextFilterUiData(itemDataList)
        }
    }

}
