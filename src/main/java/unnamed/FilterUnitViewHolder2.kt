/*
 * Binds a sticky filter row with three controls: an image filter strip, a sort spinner and an
 * on-sale checkbox. A user change in any of them logs a reacting event, posts ScrollToTop to the
 * shared unitAction LiveData when present, then asks the listener to reload with the chosen value
 * and this row's index info. onDataChanged writes row data back into the controls without starting
 * those reloads. The divider and the strip's right margin switch together, depending on whether
 * the row has a sort filter.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.unit.filter.StoreImageFilterView
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataFilterItemDiData
import com.tool.component.constants.icon.IconSize
import com.tool.spinner.GlobalSpinner
import com.tool.sticky.StickyLayout
import unnamed.FrequentlyFilterOnSaleFilterUiData as OnSaleFilterUiData
import unnamed.CategoryFilterListener as FilterUnitIVM
import unnamed.FrequentlyFilterSortFilterUiData as GoodsSortFilterUiData
import unnamed.FrequentlyFilterUiData as ShppFilterUiData

class FilterUnitViewHolder2(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<ItemFrequentlyFilterEmartBinding, FrequentlyFilterEmartUiData>(ItemFrequentlyFilterEmartBinding.inflate(parent.getInflater(), parent, false), property) {
    /**
     * unitAction and ivm come from customProperty only when it is a FrequentlyProperty; otherwise
     * both stay null and each control only logs its event.
     */
    private val unitAction: MutableLiveData<ListEvent>?
    private val ivm: FilterUnitIVM?
    private val divider: ScrollbarItemDecoration

    init {
        unitAction = ((property.customProperty as? FrequentlyProperty)?.unitAction)
        ivm = (property.customProperty as? FrequentlyProperty)?.iVM
        divider = ScrollbarItemDecoration(AppCompatResources.getDrawable(itemView.context, R.drawable.rectangle_140))
        binding.rvShppFilter.addItemDecoration(divider)
        binding.rvShppFilter.callback = object : StoreImageFilterView.FilterChangeCallback<FrequentlyDataFilterItemDiData?> {
            override fun onChangeFilter(data: FilterImageChoice<FrequentlyDataFilterItemDiData?>) {
                sendReacting("t00027", arrayOf(UnitTextInfo("text", data.filterName)))
                if (unitAction != null) unitAction.setValue(ListEvent.ScrollToTop)
                // A deselected filter passes null, so the listener reloads with no shop filter
                // instead of the one just turned off.
                if (ivm != null) ivm!!.loadOnClickShppFilter(if (data.isSelected) data.origin else null, requireIndexInfo())
            }
        }
        binding.rvShppFilter.initView(property)
        val gsSortFilter: GlobalSpinner = binding.gsSortFilter
        gsSortFilter.setArrowIconSize(IconSize.XXS)
        gsSortFilter.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // If the adapter item is not a FilterItemUiData2, the selection is ignored and
                // nothing is logged or loaded.
                val item: FilterItemUiData2? = parent?.getItemAtPosition(position) as? FilterItemUiData2
                if (item != null) {
                    sendReacting("t00012", arrayOf(UnitTextInfo("text", item.origin.name)))
                    if (unitAction != null) unitAction.setValue(ListEvent.ScrollToTop)
                    if (ivm != null) ivm!!.loadOnClickSortFilter(item.origin, requireIndexInfo())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        binding.cbOnSale.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only user taps count; programmatic setChecked from onDataChanged is ignored
            if (buttonView.isPressed()) {
                // Reads the current row data from the view tag. If the tag holds no
                // FrequentlyFilterEmartUiData, the tap is ignored.
                val onSaleFilter: OnSaleFilterUiData = (itemView.getTag() as? FrequentlyFilterEmartUiData)?.onSaleFilter ?: return@setOnCheckedChangeListener
                sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val",
                        if (isChecked) "판매중_선택" else "판매중_해제")))
                // Writing the new state back into the row data lets a later rebind at
                // onDataChanged restore the same checkbox state.
                onSaleFilter.isChecked = isChecked
                if (unitAction != null) unitAction.setValue(ListEvent.ScrollToTop)
                if (ivm != null) ivm!!.loadOnToggleOnSale(isChecked, requireIndexInfo())
            }
        }
    }

    override fun getStickyLayout(): StickyLayout {
        return binding.lySticky
    }

    override fun onDataChanged(data: FrequentlyFilterEmartUiData, position: Int) {
        val shppFilter: ShppFilterUiData? = data.shppFilter
        val sortFilter: GoodsSortFilterUiData? = data.sortFilter
        if (shppFilter != null) {
            binding.rvShppFilter.visibility = View.VISIBLE
            binding.rvShppFilter.setData(shppFilter.filterList)
        } else binding.rvShppFilter.visibility = View.GONE
        if (sortFilter != null) {
            binding.gsSortFilter.setDataList(sortFilter.filterList)
            // Selecting without the callback keeps a rebind from firing onItemSelected, which
            // would log and reload as if the user had chosen the item.
            binding.gsSortFilter.setSelectionWithoutCallback(sortFilter.selectedPosition)
            val selectedView: TextView? = binding.gsSortFilter.getSelectedView() as? TextView
            // Only the currently shown spinner view gets the medium font, and only if that view is
            // a TextView.
            if (selectedView != null) selectedView.setTypeface(getFontTypeface("gothic_medium"), Typeface.NORMAL)
            divider.setVisible(true)
            // With a sort spinner beside it, the strip runs to the divider with no margin; without
            // one, it keeps a margin of 16 and the divider is hidden.
            binding.rvShppFilter.updateRightMargin(0)
        } else {
            divider.setVisible(false)
            binding.rvShppFilter.updateRightMargin(16)
        }
        // The checkbox listener ignores this set because the button is not pressed, so binding
        // never triggers a reload.
        binding.cbOnSale.isChecked = data.onSaleFilter.isChecked
    }
}
