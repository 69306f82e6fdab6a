/*
 * Binds one row of a category filter tree, showing its name, item count and depth indent, and
 * switching between an add area and a remove button. Taps change the filters held in status and
 * tell the optional expand listener to expand, collapse or reset. Both taps then send reacting
 * event t00027 with the current selection text.
 */
package unnamed

import android.content.res.ColorStateList
import android.util.StateSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

class FilterCategoryViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseCardDepthViewHolder<ItemFilterCategoryBinding, CategoryFilterPriorUiData>(
    ItemFilterCategoryBinding.inflate(getInflater(parent), parent, false),
    property
) {
    /**
     * Null unless customProperty is a UnitViewState; then taps only change filters and send
     * events.
     */
    private val expandListener = (property.customProperty as? UnitViewState)?.iVM

    init {
        applyCategoryTextColor()

        binding.vAdditionTouchArea.setOnClickListener {
            // Reads the row's data from the view tag, so the tap does nothing when the tag holds
            // no CategoryFilterPriorUiData.
            val data = itemView.tag as? CategoryFilterPriorUiData ?: return@setOnClickListener

            status?.addFilterAndNotify(data.origin)
            expandListener?.onExpandPriorCategory(data, requireIndexInfo())
            sendReacting("t00027", data.origin.getSelectionUnitText(status))
        }
        binding.btnRemove.setOnClickListener {
            val data = itemView.tag as? CategoryFilterPriorUiData ?: return@setOnClickListener

            val priorOrigin = data.prior?.origin
            // A row with a parent steps back one level: the parent's filter is added and this
            // row's filter is removed before the collapse.
            if (priorOrigin != null) {
                status?.addFilterAndNotify(priorOrigin)
                status?.removeFilterAndNotify(data.origin)
                expandListener?.onCollapsePriorCategory(data, requireIndexInfo())
            } else {
                // With no parent, every history filter of this row's filterType is removed in one
                // call, and the row is reset.
                status?.getHistoryList()
                    ?.filter {
                        it.filterType == data.origin.filterType
                    }
                    ?.let { filters ->
                        status?.removeFiltersAndNotify(ArrayList(filters))
                    }
                expandListener?.onResetCategory(data, requireIndexInfo())
            }

            sendReacting("t00027", data.origin.getSelectionUnitText(status))
        }
    }

    fun applyCategoryTextColor() {
        // Both states map to gray900, so the text color stays the same whether or not the row is
        // selected.
        binding.tvDispCtg.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    StateSet.WILD_CARD),
                intArrayOf(
                    ContextCompat.getColor(itemView.context, R.color.gray900),
                    ContextCompat.getColor(itemView.context, R.color.gray900)
                )
            )
        )
    }

    fun updateSelectionState(data: CategoryFilterPriorUiData) {
        itemView.isSelected = data.isSelected

        // Selected or expanded rows offer removal, and all other rows offer addition; the same
        // condition drives the bold text below.
        if (data.isSelected || data.isExpanded) {
            binding.btnRemove.visibility = View.VISIBLE
            binding.vAdditionTouchArea.visibility = View.GONE
        } else {
            binding.btnRemove.visibility = View.GONE
            binding.vAdditionTouchArea.visibility = View.VISIBLE
        }

        binding.tvDispCtg.setBold(data.isSelected || data.isExpanded)
        binding.tvCount.setBold(data.isSelected || data.isExpanded)
    }

    override fun onDataChanged(data: CategoryFilterPriorUiData, position: Int) {
        binding.tvDispCtg.text = data.origin.name
        binding.tvCount.setText(data.itemCount)

        applyIndent(data.depth)

        updateSelectionState(data)

        binding.vAdditionTouchArea.contentDescription =
            "${data.origin.name}, ${data.itemCount}"
    }

    /**
     * A duplicate bind only refreshes the selection state and leaves the text, count and indent as
     * they are.
     */
    override fun onDataDuplicated(data: CategoryFilterPriorUiData, position: Int) {
        updateSelectionState(data)
    }
}
