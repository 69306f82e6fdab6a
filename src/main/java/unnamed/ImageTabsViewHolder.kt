/*
 * Binds a horizontal image-tab strip that moves between its normal list slot and a sticky
 * container. One RecyclerView swaps between two setups: in the list it uses tabAdapter with the
 * 4-spacing decoration, and when sticky it uses stickyTabAdapter with the 6-spacing decoration
 * plus a white, padded background. onDataChanged feeds the same tab list to both adapters, and the
 * reattach and click paths read the current TabListData back from itemView.tag. On each swap the
 * strip is hidden, scrolled to the selected tab and made visible again in a posted callback.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.sticky.StickyLayout
import kotlin.math.roundToInt
import unnamed.TemplateAction.ScrollToPositionAction
import unnamed.HolderInfo.IndexInfo
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class ImageTabsViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<ImageTabsBinding, TabListData>(
    binding = ImageTabsBinding.inflate(parent.inflater, parent, false),
    property
) {
    /**
     * The raw unit width, rounded to whole pixels, is passed to both spacing decorations.
     */
    private val screenWidth = UnitSetResolver.getUnitRawDimension(property.bridgeCallback).roundToInt()
    private val tabAdapter = CategoryAdapter5(property) { onResetTabClicked() }
    private val stickyTabAdapter = ReactingTabAdapter(property) { onTabClicked() }
    private val tabDecoration = SpacingItemDecoration2(screenWidth, 4)
    private val stickyDecoration = SpacingItemDecoration2(screenWidth, 6)
    /**
     * Computed once at construction from the sticky layout's top padding plus a converted fixed
     * amount, then returned by getStickyOffset.
     */
    private val stickyOffset = (binding.lySticky.paddingTop + 90.toPx()).roundToInt()
    /**
     * Must follow stickyOffset, because getStickyOffset reads it; onTabClicked passes its negative
     * as the scroll offset of the pending action.
     */
    private val stickyBottom = getStickyOffset() + 1.toPx().roundToInt()
    private val edgePadding = parent.context.dpToPx(10)

    override fun getStickyLayout(): StickyLayout = binding.lySticky

    override fun getStickyOffset(): Int = stickyOffset

    init {
        // Starts in list mode, the same setup that onDetachedFromStickyContainer restores.
        binding.rvImgCtg.apply {
            isNestedScrollingEnabled = false
            isMotionEventSplittingEnabled = false
            itemAnimator = null
            layoutManager = CenterScrollLayoutManager(
                rootView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            addItemDecoration(tabDecoration)
            adapter = tabAdapter
        }
    }

    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()
        binding.rvImgCtg.apply {
            // Hidden until the posted showTabs runs after layout; if the tag holds no TabListData,
            // no show is posted and the strip stays invisible.
            visibility = View.INVISIBLE
            // Clearing decorations first keeps the sticky and list spacings from stacking.
            removeAllItemDecorations()
            addItemDecoration(stickyDecoration)
            adapter = stickyTabAdapter
            (itemView.tag as? TabListData)?.also { data ->
                scrollToPosition(data.selectedPosition)
                post { showTabs() }
            }
        }
        binding.flRoot.apply {
            setBackgroundResource(R.color.white)
            setPadding(0, edgePadding, 0, edgePadding)
        }
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        binding.rvImgCtg.apply {
            visibility = View.INVISIBLE
            removeAllItemDecorations()
            addItemDecoration(tabDecoration)
            // Resetting the height to wrap content and notifying tabAdapter make the list tabs
            // measure and bind again after returning from the sticky container.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            adapter = tabAdapter
            tabAdapter.notifyDataSetChanged()
            (itemView.tag as? TabListData)?.also { data ->
                scrollToPosition(data.selectedPosition)
                post { showTabsDelayed() }
            }
        }
        binding.flRoot.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Both adapters get the new list, so whichever one is attached shows current tabs; the scroll
     * uses the incoming selectedPosition.
     */
    override fun onDataChanged(data: TabListData, position: Int) {
        binding.rvImgCtg.scrollToPosition(data.selectedPosition)
        tabAdapter.setData(data.tabList)
        stickyTabAdapter.setData(data.tabList)
    }

    private fun RecyclerView.showTabs() {
        visibility = View.VISIBLE
    }

    private fun RecyclerView.showTabsDelayed() {
        visibility = View.VISIBLE
    }

    /**
     * Click from the list adapter; does nothing without TabListData in the tag, and otherwise
     * sends ScrollToPositionAction(-1, 0) as the pending event.
     */
    private fun onResetTabClicked() {
        val data = itemView.tag as? TabListData ?: return
        templateEventHandler?.onClickTab(
            data = data,
            indexInfo = requireIndexInfo(),
            pendingEvent = ScrollToPositionAction(-1, 0)
        )
    }

    private fun onIndexInfoChanged(indexInfo: IndexInfo) {
        this.indexInfo = indexInfo
    }

    /**
     * Click from the sticky adapter; the pending scroll targets this holder's adapter position
     * with offset -stickyBottom, and onIndexInfoChanged lets the handler store new index info.
     */
    private fun onTabClicked() {
        val data = itemView.tag as? TabListData ?: return
        templateEventHandler?.onClickTab(
            data = data,
            indexInfo = requireIndexInfo(),
            pendingEvent = ScrollToPositionAction(
                bindingAdapterPosition,
                -stickyBottom
            ),
            onCheckStickyable = ::onIndexInfoChanged
        )
    }
}
