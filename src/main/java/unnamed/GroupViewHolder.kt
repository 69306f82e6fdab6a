/*
 * Binds an expandable group header for URL test cases that can also be pinned in a sticky header
 * container. While pinned, the arrow shows a fixed up icon, and on detaching it returns to a
 * selector drawable. The row's selected state mirrors the group's isExpand flag. A click on a
 * pinned header scrolls the list back to the group's own row. A click on an unpinned header asks
 * the listener to expand or collapse the child list and then flips the flag.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tool.sticky.StickyLayout
import kotlin.math.roundToInt

class GroupViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<UrlTestCaseGroupBinding, UrlTestCaseGroupUiData>(
        UrlTestCaseGroupBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    /**
     * This is null when the custom property is not a UrlTestCaseProperty, and then clicks only
     * flip the flag.
     */
    private val expandListener = (property.customProperty as? UrlTestCaseProperty)?.iVM

    override fun getStickyLayout(): StickyLayout = binding.root

    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()
        binding.icArrow.setImageResource(R.drawable.svg_arrow_up)
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        binding.icArrow.setImageResource(R.drawable.selector_url_test_case_group_arrow)
    }

    override fun onDataChanged(data: UrlTestCaseGroupUiData, position: Int) {
        binding.tvGroupName.text = data.groupNm
        binding.icArrow.isVisible = data.childList.isNotEmpty()

        itemView.isSelected = data.isExpand
    }

    /**
     * A duplicated bind refreshes only the selected state, leaving the text and arrow visibility
     * as they are.
     */
    override fun onDataDuplicated(data: UrlTestCaseGroupUiData, position: Int) {
        itemView.isSelected = data.isExpand
    }

    init {
        binding.clRoot.setOnClickListener {
            (itemView.tag as? UrlTestCaseGroupUiData)?.let { data ->
                if (isAttachedToStickyHolder) {
                    (parent as? RecyclerView)?.let {
                        // Stopping any running fling first keeps it from overriding the jump to
                        // the group's position.
                        it.stopScroll()
                        it.scrollToPositionWithOffset(
                            bindingAdapterPosition,
                            1.toPx().roundToInt()
                        )
                    }
                } else {
                    if (data.isExpand) {
                        expandListener?.onCollapse(data.childList, requireIndexInfo())
                    } else {
                        expandListener?.onExpand(data.childList, requireIndexInfo())
                    }
                    // The flag flips after the listener call, so the listener still sees the state
                    // from before the toggle.
                    data.isExpand = !data.isExpand
                }
            }
        }
    }
}
