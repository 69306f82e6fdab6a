/*
 * Shows a horizontal, snapping RecyclerView of nested items inside an outer list. The init block
 * sets up the inner list once. It turns off nested scrolling and item animations and adds spacing
 * from the unit gap. It also forwards scroll-state changes to property.videoListener. Pause and
 * resume are passed on to the inner list, and getVideoView reports its first visible video view.
 * Each bind resets the scroll position, replaces the adapter data and sets the left padding.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class NestedListViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseViewHolder7<NestedListBinding, TContentSwipeUiData>(
    NestedListBinding.inflate(parent.getInflater(), parent, false),
    property,
) {

    private class NestedScrollListener(
        private val property: BaseUnitViewHolder.ViewHolderProperty,
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            property.videoListener.onScrollStateChanged(newState)
        }
    }

    private val adapter = NestedListAdapter(property)

    /**
     * Read at construction, before any bind changes the padding, so onDataChanged can restore it
     * when useUiMargin is false.
     */
    private val defaultPaddingLeft = binding.rvContent.paddingLeft

    init {
        binding.rvContent.apply {
            isNestedScrollingEnabled = false
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(GroceryDimensions.getUnitGapRawDimension(bridgeCallback).roundToInt()))
            addOnScrollListener(NestedScrollListener(property))
            adapter = this@NestedListViewHolder.adapter
            // The padding is passed as an Int value read here, so later padding changes made in
            // onDataChanged do not reach the snap helper.
            SnapHelperAttacher(paddingLeft).attachToRecyclerView(this)
        }
    }

    override fun getVideoView(): View? = binding.rvContent.findFirstVisibleVideoView()

    override fun onPauseView() {
        super.onPauseView()
        binding.rvContent.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        binding.rvContent.onResumeView()
    }

    override fun onDataChanged(data: TContentSwipeUiData, position: Int) {
        // Jumping back to the start before swapping data keeps a recycled holder from showing the
        // previous item's scroll offset.
        binding.rvContent.scrollToPosition(0)
        adapter.setData(data.dataList)
        binding.rvContent.run {
            // Left padding becomes 30 (through toPx) only when useUiMargin is set; otherwise the
            // padding from construction is restored.
            updatePadding(left = if (data.useUiMargin) 30.toPx().roundToInt() else defaultPaddingLeft)
        }
    }
}
