/*
 * Shows a FilterUnitNode as a filter unit row, indenting it by depth, displaying its unit data and
 * mirroring its selection flag. A click reads the node back from itemView.tag, passes its origin
 * to status, sends the "t00027" reacting event with the unit's selection text, and then asks the
 * presenter to toggle the node.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class FilterUnitViewHolder3(parent: ViewGroup, property: ViewHolderProperty) :
    BaseCardDepthViewHolder<FilterUnitItemBinding, FilterUnitNode>(
        FilterUnitItemBinding.inflate(parent.inflater, parent, false),
        property
    ) {
    /**
     * Null when customProperty is not a UnitViewState, and then clicks skip the toggle call.
     */
    private val presenter = (property.customProperty as? UnitViewState)?.iVM

    override fun onDataChanged(data: FilterUnitNode, position: Int) {
        applyIndent(data.depth)
        binding.vFilterUnit.setData(data.unitData)

        bindSelection(data)
    }

    private fun bindSelection(data: FilterUnitNode) {
        binding.vFilterUnit.isSelected = data.isSelected
    }

    /**
     * Duplicated data refreshes only selection, skipping the indent and unit data rebinding.
     */
    override fun onDataDuplicated(data: FilterUnitNode, position: Int) {
        bindSelection(data)
    }

    companion object {
        private fun FilterUnitViewHolder3.onItemClicked(view: View) {
            // A null tag or a tag that is not a FilterUnitNode makes the click do nothing.
            itemView.tag.let {
                it as? FilterUnitNode
            }?.let { unitNode ->
                status?.onSelectFilter(unitNode.origin)

                sendReacting(
                    "t00027",
                    unitNode.origin.getSelectionUnitText(status)
                )

                presenter?.onToggleSelectFilter(unitNode, requireIndexInfo())
            }
        }
    }

    init {
        itemView.setOnClickListener {
            onItemClicked(it)
        }
    }
}
