/*
 * Turns a list of FilterColData into a GlobalFilterView bar, with a one-item sort spinner on the
 * left and the filter columns on the right, rebuilt on each onDataChanged. Checks and selections
 * go to the FilterChangeListener held by the ViewModelHolder in property.customProperty; without
 * one they are dropped.
 */
package unnamed

import android.view.ViewGroup
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.base.FilterColData
import com.tool.filter.GlobalFilterData
import com.tool.filter.GlobalFilterSpinnerData
import com.tool.filter.GlobalFilterView
import com.tool.filter.TextFilterItem
import com.tool.spinner.CheckableSpinner
import unnamed.FilterChangeListener as FilterViewModel

class FilterSpinnerViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BindingViewHolder2<ItemMarketFilterBinding, ArrayList<FilterColData>>(
    ItemMarketFilterBinding.inflate(getInflater(parent), parent, false),
    property,
) {

    /**
     * Looked up on each access, so it is null whenever customProperty is not a ViewModelHolder.
     */
    private val filterViewModel: FilterViewModel?
        get() = (property.customProperty as? ViewModelHolder)?.iVM

    private fun buildFilterBar(filterList: ArrayList<FilterColData>?): GlobalFilterData {
        val sortList = arrayListOf(
            TextFilterItem(SsgApplication.sActivityContext.getString(StringResourceIds.itmk_sort_low_price)),
        )
        // 정렬 스피너 생성
        val leftSpinner = GlobalFilterSpinnerData(sortList)

        leftSpinner.checkChangedListener = object : GlobalFilterView.CheckChangedListener {
            override fun onCheckChanged(container: CheckableSpinner, isChecked: Boolean, data: Any?, position: Int) {
                // Checking sends the sort code "04", and unchecking sends an empty string.
                filterViewModel?.onSortChanged(if (isChecked) "04" else "")
            }
        }

        val filterList = GlobalFilterSpinnerData(filterList).apply {
            itemSelectedListener = object : GlobalFilterView.ItemSelectedListener {
                override fun onItemSelected(
                    isChecked: Boolean,
                    data: Any?,
                    position: Int,
                ) {
                    // Only FilterColData items reach onFilterChanged; other data is ignored.
                    if(data is FilterColData) filterViewModel?.onFilterChanged(data.filterCol)
                }
            }
        }

        // 데이터 설정
        return GlobalFilterData.Builder()
            .addSpinnerToLeft(leftSpinner)
            .addSpinnerToRight(filterList)
            .get()
    }

    /**
     * Nothing is bound when itemView is not a GlobalFilterView.
     */
    override fun onDataChanged(data: ArrayList<FilterColData>, position: Int) {
        (itemView as? GlobalFilterView)?.setData(buildFilterBar(data))
    }
}
