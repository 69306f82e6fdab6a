/*
 * View holder for a price filter entry, drawn one indent level deep. A click reads the bound data
 * back from itemView.tag, asks status to select that filter, and sends reaction "t00027" with the
 * selection text. A full data change redraws the unit data and selection, while a duplicated item
 * only refreshes the selected state.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import unnamed.PriceFilterUiData as FilterUnitUiData

@StabilityInferred(parameters = 0)
class FilterViewHolder5(parent: ViewGroup, property: ViewHolderProperty)
    : BaseCardDepthViewHolder<ItemFilterDetailPriceFilterBinding, FilterUnitUiData>
    (ItemFilterDetailPriceFilterBinding.inflate(parent.inflater, parent, false), property) {

    init {

        applyIndent(1)

        binding2.root.setOnClickListener { onItemClick(this, it) }

    }

    private fun onItemClick(holder: FilterViewHolder5, view: View) {
        // Relies on itemView.tag holding the bound data; with no tag, or a tag of another type,
        // the click does nothing.
        val data = holder.itemView.tag as? FilterUnitUiData ?: return
        // With no status, selection is skipped, but the reaction is still sent.
        holder.status?.onSelectFilter(data.origin)
        holder.sendReacting(
            "t00027", arrayOf(
                data.origin.getSelectionUnitText(holder.status)
            )
        )
    }

    private fun updateSelection(data: FilterUnitUiData) {
        binding2.root.isSelected = data.isSelected
    }

    override fun onDataChanged(data: FilterUnitUiData, position: Int) {
        binding2.root.setData(data.unitData)
        updateSelection(data)
    }

    /**
     * Refreshes only the selected state and leaves the unit data drawn by the last onDataChanged.
     */
    override fun onDataDuplicated(data: FilterUnitUiData, position: Int) {
        updateSelection(data)
    }
}
