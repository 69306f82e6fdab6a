/*
 * Turns display category lists into frequently used category list UI data, either returning null
 * when no usable item remains or building an empty list on request.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

object FrequentCategoryUiFactory {

fun getFrequentlyCtgListUiData(dispCtgList: ArrayList<DisplayCategoryItemDiData>?): FrequentlyCtgListUiData? {
    val frequentlyCtgListItemUiDataList: ArrayList<FrequentlyCtgListItemUiData> = ArrayList()
    dispCtgList?.forEach { el: DisplayCategoryItemDiData? ->
        if (el != null) frequentlyCtgListItemUiDataList.add(FrequentlyCtgListItemUiData(el))
    }

    // Null input, an empty list, or a list of only null items all yield null rather than an empty
    // wrapper.
    return when (frequentlyCtgListItemUiDataList.isNotEmpty()) {
        true -> FrequentlyCtgListUiData(frequentlyCtgListItemUiDataList)
        false -> null
    }
}

fun getEmptyFrequentlyCtgListUiData(): FrequentlyCtgListUiData {
    return FrequentlyCtgListUiData(ArrayList())
}
}
