/*
 * Shows a filter's color chips in a RecyclerView whose flexbox layout wraps rows and aligns chips
 * to the start, set up once at construction. A full data change hands the new filter list to the
 * chip adapter, while a duplicate bind only asks the adapter to redraw its existing items.
 */
package unnamed

import android.view.ViewGroup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class TalkVoteFilterViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseCardDepthViewHolder<TalkVoteFilterBinding, ColorFilterUiData>(
        TalkVoteFilterBinding.inflate(parent.getInflater(), parent, false), property
    ) {

    private val filterAdapter = ColorChipAdapter(property)

    init {
        binding.root.run {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.FLEX_START
                justifyContent = JustifyContent.FLEX_START
            }
            // With no item animator, chip changes redraw in place without change animations.
            itemAnimator = null
            adapter = filterAdapter
            // Turning off split touch keeps one multi-finger gesture from pressing two chips at
            // once.
            setMotionEventSplittingEnabled(false)
        }
    }

    override fun onDataChanged(data: ColorFilterUiData, position: Int) {
        filterAdapter.setData(data.filterList)
    }

    override fun onDataDuplicated(data: ColorFilterUiData, position: Int) {
        filterAdapter.notifyItemRangeChangedAll()
    }
}
