/*
 * Binds the filter bar of a review list: a type spinner, a sort spinner and one relative filter,
 * either an option toggle or a my-store checkbox, chosen by the model's
 * possibleRelativeFilterType. User picks are logged with sendReacting and forwarded to
 * modelHandle, while setFilterData pushes model state back into the views. Visibility set in
 * setFilterData steers later calls, since clearOptionFilter, enableFilters and
 * disableRelativeFilter only touch controls that are currently visible. Choosing my store disables
 * the type spinner, and resetFilter enables it again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.FilterData
import com.minolio.feature.product.detail.data.entity.cmm.base.SortData
import com.tool.component.constants.icon.IconSize
import com.tool.filter.GlobalFilterSpinnerAdapter

class ReactingFilterHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<PdLayoutReviewCollectionFilterBinding, ItemFilterState, FilterActionCallback, FilterEventHandler>(
    PdLayoutReviewCollectionFilterBinding.inflate(parent.getInflater(), parent, false), property
) {

    /**
     * Separate adapters back the two spinners; setFilterData refills them from each bound state.
     */
    private val sortAdapter = GlobalFilterSpinnerAdapter()
    private val typeAdapter = GlobalFilterSpinnerAdapter()

    /**
     * Listeners are wired once per holder; both relative filters start hidden until setFilterData
     * picks one.
     */
    init {
        with(binding) {
            setupTypeFilterSpinner(this)
            setupSortFilterSpinner(this)
            setupOptionFilter(this)
            setupMyStoreFilter(this)
        }
    }

    companion object {
        private fun onOptionClick(holder: ReactingFilterHolder, view: View) {
            // Uses the same log code as a sort selection, then asks the UI handler to open the
            // filter for the current relative filter type.
            holder.sendReacting("t00027", UnitTextInfo("text", "옵션별보기"))
            holder.uiHandle?.onActionFilterClick(holder.modelHandle?.possibleRelativeFilterType)
        }

        private fun onOptionIconClick(binding: PdLayoutReviewCollectionFilterBinding, view: View) {
            // Forwards an icon tap to the label, so both taps run onOptionClick.
            binding.tvOption.performClick()
        }

        private fun onMyStoreCheckedChanged(holder: ReactingFilterHolder, button: CompoundButton, z: Boolean) {
            // Programmatic isChecked changes in setFilterData and clearOptionFilter
            // also reach this listener. Only a user press acts.
            if (!button.isPressed) return

            // A logged-out user only gets the box unchecked again; the model is neither filtered
            // nor cleared.
            if (LoginHelper.isLogin()) {
                if (!z) {
                    // Unchecking puts the type spinner back on its first entry and enables it
                    // before the model is told the filter is gone.
                    holder.resetFilter()
                    holder.modelHandle?.onFilterCleared()
                } else {
                    holder.sendReacting("t00060", UnitTextInfo("tarea_addt_val", "내점포보기"))
                    // With the store filter on, the type spinner stays locked until resetFilter
                    // runs.
                    holder.disableTypeFilter()
                    holder.modelHandle?.onReviewFilterSelected("salestr")
                }
            } else {
                holder.clearOptionFilter()
            }
        }
    }

    override fun onDataChanged(data: ItemFilterState, position: Int) {
        setFilterData(data)
    }

    fun resetFilter() {
        // Type spinner back to its first entry and enabled, visible relative control enabled and
        // deselected; nothing is sent to the model here.
        resetTypeFilter()
        enableFilters()
        clearOptionFilter()
    }

    fun revertOnNetworkError() {
        with(binding) {
            // A filter counts as selected only when its group is shown; the option toggle needs
            // both label and icon selected.
            val isMyStoreSelected = groupMyStore.isVisible && cbMyStore.isChecked
            val isOptionFilterSelected = gOption.isVisible && tvOption.isSelected && icOption.isSelected
            // Clearing unchecks the box without reaching the model, since the check listener
            // ignores unpressed changes.
            if (isMyStoreSelected || isOptionFilterSelected) {
                clearOptionFilter()
            }
        }
    }

    fun setFilterData(data: ItemFilterState) {
        with(binding) {
            data.typeFilterData?.let {
                gsTypeFilter.isVisible = true
                typeAdapter.setDataList(it.filterList)
                applyTypeFilterData(it)
            } ?: run { gsTypeFilter.isVisible = false }

            data.sortFilterData?.let {
                gsSortFilter.isVisible = true
                sortAdapter.setDataList(it.sortColList)
                applySortFilterData(it)
            } ?: run { gsSortFilter.isVisible = false }

            // A null or unknown type leaves the visibility of both groups as it was.
            when (modelHandle?.possibleRelativeFilterType) {
                "normal" -> {
                    gOption.isVisible = false
                    groupMyStore.isVisible = false
                }

                "option" -> {
                    gOption.isVisible = true
                    groupMyStore.isVisible = false
                }

                "mystore" -> {
                    gOption.isVisible = false
                    groupMyStore.isVisible = true
                    cbMyStore.text = data.inqSalestrTxt
                    // Only the checked case is applied; when isSetFilterSalestr is false the box
                    // keeps whatever state it already had.
                    if (data.isSetFilterSalestr) {
                        cbMyStore.isChecked = true
                        disableTypeFilter()
                    }
                }
            }
        }
    }

    private fun setupTypeFilterSpinner(binding: PdLayoutReviewCollectionFilterBinding) {
        binding.gsTypeFilter.apply {
            setAdapter(typeAdapter)
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    val filterData = typeAdapter.getItem(position) as? FilterData
                    // A blank column name skips the log, but a non-null item is still sent to the
                    // model.
                    val filterColNm = filterData?.filterColNm?.takeIf { it.isValid() }

                    if (filterColNm != null) {
                        sendReacting("t00012", UnitTextInfo("text", filterColNm))
                    }
                    filterData?.let { modelHandle?.onFilteredByType(it.filterCol) }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
        }
    }

    private fun setupSortFilterSpinner(binding: PdLayoutReviewCollectionFilterBinding) {
        binding.gsSortFilter.apply {
            setArrowIcon(R.drawable.svg_sorting)
            setArrowIconSize(IconSize.XS)
            setAdapter(sortAdapter)
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    val sortData = sortAdapter.getItem(position) as? SortData
                    // A non-null pick reaches the model before the log, and the log also needs a
                    // valid sortColNm.
                    sortData?.let { modelHandle?.onFilteredBySortType(it) }

                    val sortColNm = sortData?.sortColNm?.takeIf { it.isValid() }
                    if (sortColNm != null) {
                        sendReacting("t00027", UnitTextInfo("text", sortColNm))
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
        }
    }

    private fun setupOptionFilter(binding: PdLayoutReviewCollectionFilterBinding) {
        binding.gOption.isVisible = false
        binding.icOption.setIconSize(binding.icOption.context, IconSize.XS)
        binding.tvOption.setOnClickListener { view -> onOptionClick(this, view) }
        binding.icOption.setOnClickListener { view -> onOptionIconClick(binding, view) }
    }

    private fun setupMyStoreFilter(binding: PdLayoutReviewCollectionFilterBinding) {
        binding.cbMyStore.apply {
            isVisible = false
            setOnCheckedChangeListener { button, z ->
                onMyStoreCheckedChanged(this@ReactingFilterHolder, button, z)
            }
        }
    }

    private fun setTypeSelection(index: Int) {
        // An index of -1 leaves the spinner as it is; e.g. selectedIndex 2 selects the third
        // entry.
        if (index != -1) {
            binding.gsTypeFilter.setSelectionWithoutCallback(index)
        }
    }

    private fun applyTypeFilterData(filterData: TypeFilterState?) {
        filterData?.let { setTypeSelection(it.selectedIndex) }
    }

    private fun resetTypeFilter() {
        enableTypeFilter()
        // The first entry is chosen regardless of the previous selection.
        binding.gsTypeFilter.setSelectionWithoutCallback(0)
    }

    private fun setSortSelection(index: Int) {
        if (index != -1) {
            binding.gsSortFilter.setSelectionWithoutCallback(index)
        }
    }

    private fun applySortFilterData(sortFilterData: SortColumnState?) {
        sortFilterData?.let { setSortSelection(it.selectedIndex) }
    }

    fun disableTypeFilter() {
        binding.gsTypeFilter.isEnabled = false
    }

    private fun enableTypeFilter() {
        binding.gsTypeFilter.isEnabled = true
    }

    fun disableRelativeFilter() {
        with(binding) {
            // Selection is cleared first, then only the visible control is disabled; hidden ones
            // keep their enabled state.
            clearOptionFilter()
            if (gOption.isVisible) {
                setOptionEnabled(false)
            }
            if (groupMyStore.isVisible) {
                cbMyStore.isEnabled = false
            }
        }
    }

    private fun enableFilters() {
        with(binding) {
            // Counterpart of disableRelativeFilter for the enabled state only; selection is left
            // unchanged.
            if (gOption.isVisible) {
                setOptionEnabled(true)
            }
            if (groupMyStore.isVisible) {
                cbMyStore.isEnabled = true
            }
        }
    }

    fun setOptionFilterSelected(isSelected: Boolean) {
        with(binding) {
            // Label and icon are kept in step, which revertOnNetworkError relies on when it checks
            // both.
            tvOption.isSelected = isSelected
            icOption.isSelected = isSelected
        }
    }

    private fun clearOptionFilter() {
        with(binding) {
            if (gOption.isVisible) {
                setOptionFilterSelected(false)
            }
            if (groupMyStore.isVisible) {
                // This fires the check listener, which returns early because the box is not
                // pressed.
                cbMyStore.isChecked = false
            }
        }
    }

    private fun setOptionEnabled(isEnable: Boolean) {
        with(binding) {
            tvOption.isEnabled = isEnable
            icOption.isEnabled = isEnable
        }
    }
}
