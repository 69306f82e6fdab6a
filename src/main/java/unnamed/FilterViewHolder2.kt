/*
 * Binds a sticky filter bar that holds a sort dropdown and an on-sale toggle. A user choice in
 * either control sends a reacting event, posts ScrollToTop to the shared action LiveData, and asks
 * the filter handler to reload with the current index info. Both collaborators come from a
 * FrequentlyProperty in the holder property and are null otherwise, so the reloads are then
 * skipped.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.component.constants.icon.IconSize
import com.tool.sticky.StickyLayout

class FilterViewHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty
    ) : BaseViewHolder7<ItemFrequentlyFilterGroceryBinding, FrequentlyFilterSimpleUiData>(ItemFrequentlyFilterGroceryBinding.inflate(getInflater(parent), parent, false), property) {
    /**
     * This is null when customProperty is not a FrequentlyProperty; the safe calls below then skip
     * the scroll request.
     */
    private val actionLiveData : MutableLiveData<ListEvent>? = (property.customProperty as? FrequentlyProperty)?.unitAction

    private val filterHandler : CategoryFilterListener? = (property.customProperty as? FrequentlyProperty)?.iVM

    private val defaultSelectColor = binding.cbOnSale.selectedColor

    override fun getStickyLayout(): StickyLayout {
        return binding.lySticky
    }

    init {
        binding.gsSortFilter.apply {
            setArrowIconSize(IconSize.XXS)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    (parent?.getItemAtPosition(position) as? FilterItemUiData2)?.let { filterItemUiData ->
                        sendReacting(
                            "t00012",
                            UnitTextInfo("filter_key", filterItemUiData.origin.key),
                            UnitTextInfo("filter_value", filterItemUiData.origin.value),
                            UnitTextInfo("filter_name", filterItemUiData.origin.name),
                            UnitTextInfo("filter_yn", "Y")
                        )
                        // Scrolling to the top comes before the reload request, so the list starts
                        // from the top when the new results arrive.
                        actionLiveData?.value = ListEvent.ScrollToTop
                        filterHandler?.loadOnClickSortFilter(filterItemUiData.origin, requireIndexInfo())
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { }
            }
        }

        binding.cbOnSale.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed == false)
                return@setOnCheckedChangeListener

            itemView.tag?.let { tag ->
                if(tag is FrequentlyFilterSimpleUiData) {
                    sendReacting(
                        "t00060",
                        UnitTextInfo("tarea_addt_val", if(checked) "판매중_선택" else "판매중_해제")
                    )
                    tag.onSaleFilterSelected = checked
                    actionLiveData?.value = ListEvent.ScrollToTop
                    filterHandler?.loadOnToggleOnSale(checked, requireIndexInfo())
                }
            }
        }
    }

    override fun onDataChanged(data: FrequentlyFilterSimpleUiData, position: Int) {
        val sortFilter = data.sortFilter
        // Without sort filter data the dropdown is hidden, but the on-sale toggle is still bound
        // below.
        if (sortFilter != null) {
            binding.gsSortFilter.visibility = View.VISIBLE
            binding.gsSortFilter.setDataList(sortFilter.filterList)
            binding.gsSortFilter.setSelectionWithoutCallback(sortFilter.selectedPosition)
            (binding.gsSortFilter.getSelectedView() as? TextView)?.setTypeface(getFontTypeface("gothic_medium"), Typeface.NORMAL)
        }else{
            binding.gsSortFilter.visibility = View.GONE
        }
        // The flag switches between two states: a gray900 selected color with the top view shown,
        // or the default color with the top view hidden.
        if(data.changeSelectColor){
            binding.cbOnSale.selectedColor = ContextCompat.getColor(binding.cbOnSale.context, R.color.gray900)
            binding.vTop.visibility = View.VISIBLE
        }else{
            binding.cbOnSale.selectedColor = defaultSelectColor
            binding.vTop.visibility = View.GONE
        }
        binding.cbOnSale.isChecked = data.onSaleFilterSelected
    }
}
