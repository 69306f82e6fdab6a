/*
 * Binds a text filter card by feeding its filter list into a chip adapter shown in a flexbox
 * layout. Chips are placed left to right and wrap onto new rows.
 */
package unnamed

import android.view.ViewGroup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class FilterChipViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseCardDepthViewHolder<FilterDetailTextFilterBinding, TextFilterUiData>(
        FilterDetailTextFilterBinding.inflate(getInflater(parent), parent, false),
        property
    ) {
    val adapter = UnitTextAdapter(property)

    init {
        binding.root.run {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
            }
            // With no item animator, chip updates redraw without change animations.
            itemAnimator = null
            adapter = this@FilterChipViewHolder.adapter
            // Turns off touch splitting, so a second finger is not sent to a different chip.
            setMotionEventSplittingEnabled(false)
        }
    }

    override fun onDataChanged(data: TextFilterUiData, position: Int) {
        adapter.setData(data.filterList, data.isFixedWidth)
    }

    /**
     * For the same data, the adapter's list is left as is and the adapter is only asked to refresh
     * its items.
     */
    override fun onDataDuplicated(data: TextFilterUiData, position: Int) {
        adapter.notifyItemRangeChangedAll()
    }
}
