/*
 * Shows the filter values of a GlobalFilterLayerData as selectable chips. setData copies the layer
 * list into the adapter and keeps the data object, whose selectedPosition is the selection state
 * that every holder reads when it binds. Tapping a chip that is not selected sends a reacting log,
 * writes the new position and the selected flag back into that shared object, tells the listener
 * from the property's customProperty, and rebinds every row so only the new chip shows as
 * selected. setData must run before any bind or click, since filterLayerData is lateinit.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.tool.filter.GlobalFilterLayerData
import com.tool.filter.GlobalFilterView.FilterValue
import unnamed.MathUtils3 as MathUtils

class FilterLayerAdapter(property: ViewHolderProperty) : BaseAdvertAdapter<FilterLayerAdapter.FilterHolder, FilterValue>(property) {
    /**
     * Reading this before setData throws UninitializedPropertyAccessException. Clicks change the
     * caller's object, not a copy.
     */
    private lateinit var filterLayerData: GlobalFilterLayerData<*>
    /**
     * The adapter's own list, refilled by setData. Later changes to layerList do not show until
     * setData is called again.
     */
    private val filterItems = arrayListOf<FilterValue>()
    override fun getCurrentList(): List<FilterValue> = filterItems

    override fun getItemCount(): Int = filterItems.size

    /**
     * Binding is a no-op here; the holder fills its views in onDataChanged and onDataDuplicated.
     */
    override fun onBindHolder(holder: FilterHolder, position: Int) = Unit

    fun setData(_filterLayerData: GlobalFilterLayerData<*>) {
        filterLayerData = _filterLayerData
        filterItems.clear()
        // A null or empty layerList leaves the list empty, so itemCount is 0.
        _filterLayerData.layerList?.let { layerList -> layerList.takeIf { it.size > 0 }?.let { filterItems.addAll(it) } }
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FilterHolder {
        return FilterHolder(parent, property)
    }

    inner class FilterHolder(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<FilterItemBinding, FilterValue>(
        FilterItemBinding.inflate(parent.getInflater(), parent, false), property
    ) {
        init {
            binding.tvFilterNm.setOnClickListener { onFilterClicked(this@FilterLayerAdapter, this@FilterHolder, property, it) }
        }

        private fun onFilterClicked(adapter: FilterLayerAdapter, holder: FilterHolder, property: ViewHolderProperty, view: View) = with(adapter) {
            // Tapping the chip that is already selected does nothing: no log, no listener call, no
            // refresh.
            if (filterLayerData.selectedPosition != holder.bindingAdapterPosition) {
                filterItems[holder.bindingAdapterPosition].takeIf { it is FilterValue }?.let {
                    // A null filterValue is logged as an empty unitId, and unitIndex is always
                    // empty.
                    val eventParam = ReactingInfoHolder.UnitInfoHolder(
                        unitType = holder.logData?.tarea_dtl_info?.unit_type,
                        unitId = it.filterValue ?: "",
                        unitIndex = ""
                    )
                    holder.sendReacting("t00027", ReactingInfoHolder(eventParam))
                }

                // The selection is stored before the listener runs, so the listener sees the new
                // position.
                filterLayerData.selectedPosition = holder.bindingAdapterPosition
                filterLayerData.isSelected = true
                ((property.customProperty as? SelectListenerProperty)?.selectListener)?.onSelectFilter(filterLayerData)
                // Rebinds every row so the old chip loses its selected state. For example, moving
                // from 0 to 2 in a list of 5 rebinds all 5.
                notifyItemRangeChanged(0, itemCount)
            }
        }

        private fun bindFilterName(data: FilterValue) {
            binding.tvFilterNm.run {
                isSelected = filterLayerData.selectedPosition == bindingAdapterPosition
                text = data.filterName
                val dp28 = MathUtils.roundToInt(DensityUtils.dpToPxInFloat(context, 28))
                // The chip's fixed width is the text width plus 28dp on each side. The bold style
                // follows the selected state.
                setBoldFontIssue(isSelected, paddingLeftVal = dp28, paddingRightVal = dp28)
            }
        }

        override fun onDataChanged(data: FilterValue, position: Int) {
            bindFilterName(data)
        }

        override fun onDataDuplicated(data: FilterValue, position: Int) {
            bindFilterName(data)
        }
    }
}
