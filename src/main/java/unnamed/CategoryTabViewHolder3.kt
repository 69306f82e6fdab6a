/*
 * Binds a horizontal category tab strip inside a list row that can also serve as a sticky header.
 * The tab list comes from onDataChanged, while selection is kept in the TabListState read back
 * from itemView.tag. Clicks and external updates both change that state's selectedPosition, then
 * have the adapter redraw and scroll the strip.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.TalkCategoryDiData
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.sticky.StickyLayout

class CategoryTabViewHolder3(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : CustomBindingViewHolder<TalkCategoryBinding, TabListState<TalkCategoryDiData>>(
    TalkCategoryBinding.inflate(parent.inflater, parent, false),
    property) {



    /**
     * The adapter reports a tapped tab's position back through onClickTab.
     */
    private val adapter = CategoryTabAdapter3(property) { onClickTab(it) }



    init {
        binding.rvCategory.apply {
            layoutManager = CenterScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(
                16,
                6
            ))
            // With no item animator, the notifyItemChanged calls for a selection change redraw at
            // once instead of cross-fading.
            itemAnimator = null
            // Stops a second finger from reaching another tab, so two tabs cannot be tapped at the
            // same time.
            isMotionEventSplittingEnabled = false
            adapter = this@CategoryTabViewHolder3.adapter
        }
    }




    override fun getStickyLayout(): StickyLayout = binding.root



    /**
     * Sets the selection from outside without logging or telling the view model; if the tag is not
     * a TabListState, nothing happens.
     */
    fun notifyUpdate(position: Int) {
(itemView.tag as? TabListState<TalkCategoryDiData>)?.also { data->
            data.selectedPosition = position
            updateTabState(data)
        }

    }



    /**
     * Saves the old index before overwriting it, so only the two affected rows rebind; moving from
     * 2 to 5 redraws items 2 and 5.
     */
    private fun onClickTab(position: Int) {
(itemView.tag as? TabListState<TalkCategoryDiData>)?.also { data->
            sendReacting("t00014")
            val oldPosition = data.selectedPosition
            data.selectedPosition = position
            adapter.notifyItemChanged(oldPosition)
            adapter.notifyItemChanged(position)
                itemViewModel?.onClickCategoryTab(data, requireIndexInfo(), isAttachedToStickyHolder, bindingAdapterPosition)

            binding.rvCategory.smoothScrollToPosition(position)
        }

    }



    private fun updateTabState(data: TabListState<TalkCategoryDiData>) {
        adapter.notifyItemRangeChangedAll()

        // 탭의 이동이 필요한 경우
        if (binding.rvCategory.isAttachedToWindow) {
            binding.rvCategory.smoothScrollToPosition(data.selectedPosition)
        }

    }

    override fun onDataChanged(data: TabListState<TalkCategoryDiData>, position: Int) {
        // Jumps to the selected tab without animation, then hands the adapter the new list.
        binding.rvCategory.scrollToPosition(data.selectedPosition)
        adapter.setData(data.tabList)
    }
}
