/*
 * Adapts a list of text filter options into selectable rows. setData replaces the rows and the
 * width mode, then redraws every row. Each holder binds the option's name, badge and selection
 * state. A click reads the option from the row's tag, passes it to the shared view state and sends
 * a reacting log.
 */
package unnamed

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils as AccessibilityHelper
import unnamed.TextFilterItemUiData as FilterItemUiData

class UnitTextAdapter(property: ViewHolderProperty) : BaseAdvertAdapter<UnitTextAdapter.UnitTextViewHolder, FilterItemUiData>(property) {
    private val items: ArrayList<FilterItemUiData> = arrayListOf()
    /**
     * This is read only when a holder is created, so holders that already exist keep the width
     * mode they were built with.
     */
    private var fixedWidth = false

    override fun getCurrentList(): List<FilterItemUiData> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindHolder(holder: UnitTextViewHolder, position: Int) {

    }

    /**
     * The entries are copied into the adapter's own list, so later changes to dataList do not
     * alter the rows.
     */
    fun setData(dataList: ArrayList<FilterItemUiData>, isFixedWidth: Boolean) {
        this.fixedWidth = isFixedWidth
        this.items.clear()
        this.items.addAll(dataList)
        notifyDataSetChanged()
    }

    public override fun onCreateHolder(parent: ViewGroup, viewType: Int): UnitTextViewHolder {
        return UnitTextViewHolder(parent, property, fixedWidth)
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    class UnitTextViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        fixedWidth: Boolean
    ) : BindingViewHolder2<ItemFilterDetailTextFilterInnerBinding, FilterItemUiData>(
        vBinding = ItemFilterDetailTextFilterInnerBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

        init {
            // The item comes from the row's tag rather than from a position. If the tag or the
            // customProperty has another type, the click does nothing.
            itemView.setOnClickListener {
                (itemView.tag as? FilterItemUiData)?.run {
                    (property.customProperty as? UnitViewState)?.let { viewState ->
                        viewState.status?.onSelectFilter(origin)
                        sendReacting("t00027", origin.getSelectionUnitText(viewState.status))
                    }
                }
            }
            binding.bcName.run {
                minimumWidth = binding.bcName.size
            }
            if (fixedWidth) {
                binding.bcName.run {
                    layoutParams.width = UiFormatUtils.toPx(58).roundToInt()
                    // Assigning layoutParams back is what applies the new width.
                    layoutParams = layoutParams
                    setPadding(0)
                }
            }
        }

        /**
         * Used by both full and duplicate binds. It keeps the row's selected flag, bold text and
         * accessibility toggle in step.
         */
        fun bindSelectionState(data: FilterItemUiData) {
            itemView.isSelected = data.isSelected
            binding.bcName.setTextStyle(if (data.isSelected) Typeface.BOLD else Typeface.NORMAL)
            AccessibilityHelper.setAccessibility(itemView, data.origin.name, ToggleUiState.Selected(data.isSelected))
        }

        override fun onDataChanged(data: FilterItemUiData, position: Int) {
            binding.bcName.text = data.origin.name
            // A null or empty badge text hides the badge.
            binding.lcBadge.isVisible = !data.origin.badgeText.isNullOrEmpty()
            binding.lcBadge.setText(data.origin.badgeText)
            bindSelectionState(data)
        }

        /**
         * A duplicate bind refreshes only the selection and leaves the name and badge as they are.
         */
        override fun onDataDuplicated(data: FilterItemUiData, position: Int) {
            bindSelectionState(data)
        }
    }
}
