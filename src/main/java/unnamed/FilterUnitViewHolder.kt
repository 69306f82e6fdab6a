/*
 * Binds one category filter leaf row and toggles that leaf's selection in the shared filter status
 * when the row is tapped. Selecting a leaf first drops its prior entry, then adds the leaf.
 * Deselecting a leaf removes it, and restores the prior entry once no other selected leaf shares
 * its priorDispCtgId. Each tap then sends a reacting event carrying the leaf's selection text.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class FilterUnitViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseCardDepthViewHolder<ItemFilterUnitBinding2, CategoryFilterLeafUiData>(
        ItemFilterUnitBinding2.inflate(parent.getInflater(), parent, false),
        property
    ) {
    init {
        binding.root.setOnClickListener {
            onItemClick(it)
        }
    }

    /**
     * The bound data is read from itemView.tag, so a tap does nothing unless the tag holds a
     * CategoryFilterLeafUiData.
     */
    private fun onItemClick(view: View) {
        (itemView.tag as? CategoryFilterLeafUiData)?.let { data ->
            val status = status
            if (status != null && status.isSelectedFilter(data.origin)) {
                // if data is selected now : deselect value(data.origin)
                // add top prior item
                val tempList = status.getHistoryList().filter {
                    it.dispCtgId != data.origin.dispCtgId
                }
                // The prior entry comes back only for the last leaf under it. With leaves A and B
                // both under prior P, deselecting A leaves B, so P is not added; deselecting B
                // then adds P.
                if (tempList.any {
                        it.priorDispCtgId == data.origin.priorDispCtgId
                    }.not()) {
                    status.addFilterAndNotify(data.prior)
                }
                status.removeFilterAndNotify(data.origin)
            } else {
                // if data is not selected now : select value(data.origin)
                // remove root top prior item first
                if (status?.isSelectedFilter(data.prior) == true) {
                    // The plain removeFilter is used here, so addFilterAndNotify on the next step
                    // is the notifying call for this change.
                    status?.removeFilter(data.prior)
                }
                status?.addFilterAndNotify(data.origin)
            }
            sendReacting(
                "t00027",
                data.origin.getSelectionUnitText(status)
            )
        }
    }

    private fun updateSelected(data: CategoryFilterLeafUiData) {
        binding.root.isSelected = data.isSelected
    }

    override fun onDataChanged(data: CategoryFilterLeafUiData, position: Int) {
        binding.root.setData(data.unitData)
        applyIndent(data.depth)
        updateSelected(data)
    }

    /**
     * When the data is a duplicate, only the selected state is refreshed, and the unit data and
     * indent are left as they are.
     */
    override fun onDataDuplicated(data: CategoryFilterLeafUiData, position: Int) {
        updateSelected(data)
    }

}
