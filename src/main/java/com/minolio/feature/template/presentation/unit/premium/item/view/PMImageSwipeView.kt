/*
 * Shows a horizontal list of premium item banners with nested scrolling off, and keeps its scroll
 * position across rebinding and window detach. initView must run first: it sets padding, spacing
 * and the adapter, which setData needs to submit its list. An inner listener writes the scroll
 * position into the data held in the view's tag and setData scrolls back to it, while the layout
 * manager's saved state goes into the tag's scrollState on detach and comes back on attach.
 */
package com.minolio.feature.template.presentation.unit.premium.item.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.CallSuper
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder
import unnamed.GroceryDimensions
import unnamed.RollingBannerAdapter3 as RollingBannerAdapter
import unnamed.ScreenContext
import unnamed.SpacingItemDecoration
import unnamed.SwipeProductUnit
import unnamed.TPMItemScrollUiData
import unnamed.TagChangeChecker
import unnamed.UnitSetResolver
import unnamed.VideoEventListener

internal class PMImageSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    init {
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    fun setData(data: TPMItemScrollUiData) {
        // Skips rebinding when TagChangeChecker reports the data unchanged for this view, so the
        // current scroll is kept.
        if (TagChangeChecker.isChanged(this, data).not()) return

        // Before initView sets the adapter the cast yields null and the list is dropped; the
        // scroll then jumps to the position and pixel offset saved by ScrollListener.
        updateAdapterData(data = data)
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(data.scrollPosition, data.scrollOffset)
    }

    /**
     * 외부에서 설정하는 adapter는 무시함.
     * adapter는 [setupAdapter]에서 itemDecoration, scrollListener와 함께 설정됨.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {}

    private fun updateAdapterData(data: TPMItemScrollUiData) {
        (adapter as? RollingBannerAdapter)?.submitList(data.dataList)
    }

    fun initView(property: BaseUnitViewHolder.ViewHolderProperty, isTogetherItemBr: Boolean = false) {
        setupAdapter(property.bridgeCallback, property.videoListener, isTogetherItemBr = isTogetherItemBr)
    }

    private fun setupAdapter(bridgeCallback: ScreenContext, videoListener: VideoEventListener, isTogetherItemBr: Boolean) {
        // 10dp in pixels; at density 2.0 this is 20, giving 60px left padding in the together
        // layout or 20px top and bottom otherwise.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).roundToInt()
        if (isTogetherItemBr) {
            setPadding(padding * 3, 0, 0, 0)
        } else {
            setPadding(0, padding, 0, padding)
        }

        // Each initView call adds a further decoration and scroll listener on top of those already
        // on the view.
        val horizontalSpacing = UnitSetResolver.getUnitRawDimension(bridgeCallback).roundToInt()
        val marginRight = GroceryDimensions.getUnitGapRawDimension(bridgeCallback).roundToInt()

        addItemDecoration(
            SpacingItemDecoration(
                horizontalSpacing,
                marginRight,
            ),
        )

        // super is called because this class's setAdapter override discards every adapter passed
        // to it.
        super.setAdapter(RollingBannerAdapter(bridgeCallback, videoListener))
        addOnScrollListener(ScrollListener(videoListener, this))
    }

    // 부착된 차일드가 하나도 없으면 레이아웃을 다시 요청함.
    private fun requestLayoutIfDetached(view: PMImageSwipeView) {
        for (child in view.children) {
            if (child.isAttachedToWindow) return
        }

        view.requestLayout()
    }

    @CallSuper
    override fun onAttachedToWindow() {
        // Restores the state saved on detach before super attaches, so the next layout uses it; a
        // tag of another type gives null.
        layoutManager?.onRestoreInstanceState((tag as? SwipeProductUnit)?.scrollState)
        super.onAttachedToWindow()

        // Posted so the check runs after the attach pass has had a chance to lay out children.
        post { requestLayoutIfDetached(this) }
    }

    /**
     * Saves the layout manager state into the tag before super detaches, while the children are
     * still in place.
     */
    @CallSuper
    override fun onDetachedFromWindow() {
        (tag as? SwipeProductUnit)?.scrollState = layoutManager?.onSaveInstanceState()
        super.onDetachedFromWindow()
    }

    override fun setRecycledViewPool(pool: RecycledViewPool?) {
        // With a shared pool set, children are recycled into it on detach; clearing the pool turns
        // that off.
        super.setRecycledViewPool(pool)
        (layoutManager as LinearLayoutManager).recycleChildrenOnDetach = pool != null
    }

    private class ScrollListener(
        private val videoListener: VideoEventListener,
        private val pmImageSwipeView: PMImageSwipeView,
    ) : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Scroll state changes and scroll events are both forwarded to the video listener
            // before anything else.
            videoListener.onScrollStateChanged(newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            videoListener.onScrolled()

            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val position = layoutManager.findFirstVisibleItemPosition()
            // The offset is the first visible child's left edge, negative when it is partly
            // scrolled out; nothing is stored when no view exists for that position.
            val offset = layoutManager.findViewByPosition(position)?.left ?: return

            // 현재 스크롤 위치를 tag의 데이터에 저장해 재바인딩 시 복원함.
            (pmImageSwipeView.tag as? TPMItemScrollUiData)?.apply {
                scrollPosition = position
                scrollOffset = offset
            }
        }
    }
}
