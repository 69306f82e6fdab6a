/*
 * Maps the nullable frequently filter data into UI spinner state. A sale spinner always exists and
 * starts selected, and shipping and sort spinners are built from the non-null entries only when
 * there are any. The spinners are placed into a GlobalFilterData layout and returned along with
 * that layout, so callers can reach each spinner directly or through the layout.
 */
package unnamed

import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataDiData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataFilterItemDiData
import com.tool.filter.GlobalFilterData
import com.tool.filter.GlobalFilterSpinnerData
import com.tool.filter.TextFilterItem
import unnamed.FrequentlyFilterUiData2 as FrequentlyFilterUiData
import unnamed.ResourceUtil.getString

object FrequentlyFilterUiMapper {

// Builds the sale, shipping type and sort type spinners and the filter layout holding them.
internal fun getFrequentlyFilterUiData(frequentlyFilterData: FrequentlyDataDiData?): FrequentlyFilterUiData {
    // The sale spinner holds one text item and is marked selected even when the input is null, so
    // the result always has at least this filter.
    val saleTypeSpinnerData =
        GlobalFilterSpinnerData(arrayListOf(TextFilterItem(getString(R.string.frequently_sale)))).apply {
            isSelected = true
        }

    // Stays null when the input, its shipping list or every entry is null; for example, [null,
    // null] yields no shipping spinner.
    var shippingTypeSpinnerData: GlobalFilterSpinnerData<FrequentlyFilterItemUiData>? = null
    val shippingTypeList = arrayListOf<FrequentlyFilterItemUiData>()
    frequentlyFilterData?.shippingTypes?.forEach { shippingTypes ->
        shippingTypes?.let {
            shippingTypeList.add(FrequentlyFilterItemUiData(shippingTypes))
        }
    }
    if (shippingTypeList.isNotEmpty()) {
        shippingTypeSpinnerData = GlobalFilterSpinnerData(shippingTypeList).apply {
            // Starts at position -1 rather than the first entry, while the sort spinner keeps its
            // default position.
            selectedPosition = -1
        }
    }

    val sortTypeList = arrayListOf<FrequentlyFilterSortItemUiData>()
    frequentlyFilterData?.sortingTypes?.forEach { sortingType ->
        sortingType?.let {
            sortTypeList.add(FrequentlyFilterSortItemUiData(sortingType))
        }
    }
    var sortTypeSpinnerData: GlobalFilterSpinnerData<FrequentlyFilterSortItemUiData>? = null
    if (sortTypeList.isNotEmpty()) {
        sortTypeSpinnerData = GlobalFilterSpinnerData(sortTypeList)
    }

    // Sale and then shipping go on the left in that order, sort alone goes on the right, and
    // absent spinners are skipped.
    val filterData = GlobalFilterData.Builder().apply {
        addSpinnerToLeft(saleTypeSpinnerData)
        shippingTypeSpinnerData?.let {
            addSpinnerToLeft(it)
        }
        sortTypeSpinnerData?.let {
            addSpinnerToRight(it)
        }
    }.get()

    return FrequentlyFilterUiData(
        onSaleFilter = saleTypeSpinnerData,
        shppFilter = shippingTypeSpinnerData,
        sortFilter = sortTypeSpinnerData,
        filterData = filterData
    )
}
}
