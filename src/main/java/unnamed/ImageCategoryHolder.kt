/*
 * Shows category tabs in one RecyclerView that switches between two setups: a
 * MaxExpandLayoutManager layout when inline, and a horizontal centered strip while attached to the
 * sticky container. The sticky attach and detach callbacks swap the layout manager, decoration and
 * adapter. They also hide the list until a posted call makes it visible again after it scrolls to
 * the selected tab. onDataChanged gives both adapters the same tab list. Tab clicks read the
 * TabListInfo from the item view tag and forward it to templateEventHandler, and nothing happens
 * when the tag holds no TabListInfo.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.layoutmanager.mxexpand.MaxExpandLayoutManager
import com.tool.sticky.StickyLayout
import kotlin.math.roundToInt
import unnamed.UnitSetResolver as UnitDimensionUtil

class ImageCategoryHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder7<ImageCategoryBinding, TabListInfo>(
    ImageCategoryBinding.inflate(parent.inflater, parent, false),
    property
) {

    /**
     * Both decorations are built from this width and differ only in their second argument.
     */
    private val itemWidth = UnitDimensionUtil.getUnitRawDimension(property.bridgeCallback).roundToInt()

    private val expandAdapter = CategoryTabAdapter2(property) { onExpandTabClick(it) }
    private val centerAdapter = ReactingTabAdapter(property) { onCenterTabClick(it) }

    private val expandDecoration = SpacingItemDecoration2(itemWidth, 8)
    private val centerDecoration = SpacingItemDecoration2(itemWidth, 5)

    // 86dp + 스티키 레이아웃 상단 패딩
    private val topOffset = (86.toPx() + binding.lySticky.paddingTop).roundToInt()
    /**
     * Vertical padding is applied to the root only while the holder is stuck, and it is reset to
     * zero on detach.
     */
    private val rootPadding = parent.context.dpToPx(10)

    init {
        // The initial inline state uses the expanded layout manager, decoration and adapter, the
        // same setup that onDetachedFromStickyContainer restores.
        binding.rvImgCtg.apply {

            isNestedScrollingEnabled = false
            isMotionEventSplittingEnabled = false
            itemAnimator = null

            layoutManager = MaxExpandLayoutManager(rootView.context, 5)

            addItemDecoration(expandDecoration)
            adapter = expandAdapter

        }
    }

    override fun getStickyLayout(): StickyLayout = binding.lySticky

    /**
     * The same offset is negated in the scroll action sent when a center tab is clicked.
     */
    override fun getStickyOffset(): Int = topOffset

    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()

        binding.rvImgCtg.apply {

            // The list is hidden during the swap so the new layout is not shown before the scroll
            // to the selected tab. The posted call shows it again on a later pass of the message
            // queue.
            visibility = View.INVISIBLE

            // Decorations are removed first because addItemDecoration appends, so a swap without
            // this would stack both spacings.
            removeAllItemDecorations()
            addItemDecoration(centerDecoration)
            layoutManager = CenterScrollLayoutManager(rootView.context, RecyclerView.HORIZONTAL, false)
            adapter = centerAdapter

            (itemView.tag as? TabListInfo)?.run {
                scrollToPosition(selectedPosition)
                post { makeRecyclerVisible(this@apply) }
            }
        }

        binding.flRoot.apply {
            setBackgroundResource(R.color.white)
            setPadding(0, rootPadding, 0, rootPadding)
        }
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()

        binding.rvImgCtg.apply {

            visibility = View.INVISIBLE

            removeAllItemDecorations()
            layoutManager = MaxExpandLayoutManager(rootView.context, 5)
            addItemDecoration(expandDecoration)
            adapter = expandAdapter

            // Forces the expand adapter to rebind its items after it is set back on the list.
            expandAdapter.notifyDataSetChanged()

            (itemView.tag as? TabListInfo)?.run {
                scrollToPosition(selectedPosition)
                post { makeRecyclerVisibleDetached(this@apply) }
            }
        }

        binding.flRoot.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Asks for a scroll to this holder's adapter position shifted up by the sticky offset, and
     * stores the IndexInfo that the handler passes back.
     */
    private fun onCenterTabClick(position: Int) {
        (itemView.tag as? TabListInfo)?.let { data ->
            templateEventHandler?.onClickTab(
                data,
                requireIndexInfo(),
                TemplateAction.ScrollToPositionAction(bindingAdapterPosition, -topOffset)
            ) { updateIndexInfo(it) }
        }
    }

    private fun updateIndexInfo(it: HolderInfo.IndexInfo) {
        indexInfo = it
    }

    /**
     * Sends a scroll action of (-1, 0) with no index callback, so indexInfo is not updated by
     * clicks in expanded mode.
     */
    private fun onExpandTabClick(position: Int) {
        (itemView.tag as? TabListInfo)?.let { data ->
            templateEventHandler?.onClickTab(data, requireIndexInfo(), TemplateAction.ScrollToPositionAction(-1, 0))
        }
    }

    private fun makeRecyclerVisible(view: RecyclerView) {
        view.visibility = View.VISIBLE
    }

    private fun makeRecyclerVisibleDetached(view: RecyclerView) {
        view.visibility = View.VISIBLE
    }

    /**
     * Both adapters receive the same list, so whichever one is attached after a sticky switch
     * already holds the tabs.
     */
    override fun onDataChanged(data: TabListInfo, position: Int) {
        binding.rvImgCtg.scrollToPosition(data.selectedPosition)

        expandAdapter.setData(data.tabList)
        centerAdapter.setData(data.tabList)
    }
}
