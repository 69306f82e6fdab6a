/*
 * Horizontal image list without nested scrolling, whose adapter and spacing are installed only
 * through initView, because the public setAdapter ignores its argument. setData then passes items
 * to that adapter, but only when ChangeChecker reports a change. A ScrollStateHolder stored in the
 * view's tag carries the layout manager's scroll state across detach and reattach, and scroll
 * events go to the video listener.
 */
package com.minolio.base.presentation.template.holder.unit.premium.item.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.annotation.CallSuper
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import unnamed.BridgeCallback
import unnamed.ChangeChecker
import unnamed.UnitSetResolver as DimensionProvider
import unnamed.ImageSwipeAdapter
import unnamed.ImageSwipeData
import unnamed.ItemSpaceDecoration
import unnamed.ScrollStateHolder
import unnamed.TemplateProperty
import unnamed.VideoEventListener as VideoListener

/**
 * description : PM 이미지 스와이프 뷰
 */
class PMImageSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
        this.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    /**
     * Requests a layout when no child is attached to the window, which also holds when there are
     * no children at all.
     */
    private fun relayoutDetachedChildren(view: PMImageSwipeView) {
        if (view.children.all { it.isAttachedToWindow.not() }) {
            view.requestLayout()
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Nothing Done. - Only use the method initView(BridgeCallback, VideoListener) function.
    }

    /**
     * When the data is new, the list is replaced and the view returns to the first item; otherwise
     * nothing is done.
     */
    fun setData(data: ImageSwipeData) = if (ChangeChecker.isChanged(this, data)) {
        submitItems(data)
        scrollToPosition(0)
    } else Unit

    private fun submitItems(data: ImageSwipeData) {
        // Before initView the adapter is null, so the items are dropped.
        val adapter = adapter
        when(adapter) {
            is ImageSwipeAdapter -> adapter.submitList(data.dataList)
        }
    }

    @CallSuper
    override fun onAttachedToWindow() {
        // State is restored before super attaches, so the layout manager has it when the view is
        // next laid out.
        layoutManager?.onRestoreInstanceState((tag as? ScrollStateHolder)?.scrollState)
        super.onAttachedToWindow()
        post {
            relayoutDetachedChildren(this@PMImageSwipeView)
        }
    }

    /**
     * Saves the current scroll state into the tag holder before detach, for onAttachedToWindow to
     * restore.
     */
    @CallSuper
    override fun onDetachedFromWindow() {
        (tag as? ScrollStateHolder)?.scrollState = layoutManager?.onSaveInstanceState()
        super.onDetachedFromWindow()
    }

    /**
     * Children are recycled on detach only when a shared pool is set; passing null turns this off.
     */
    override fun setRecycledViewPool(pool: RecycledViewPool?) {
        super.setRecycledViewPool(pool)
        (layoutManager as LinearLayoutManager).setRecycleChildrenOnDetach(pool != null)
    }

    fun initView(property: TemplateProperty.Config) {
        initView(property.bridgeCallback, property.videoListener)
    }

    fun initView(bridgeCallback: BridgeCallback, videoListener: VideoListener){
        // Converts 10dp to pixels, e.g. 20px at a density of 2.0, used for the top and bottom
        // padding.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).roundToInt()
        setPadding(0, padding, 0, padding)
        addItemDecoration(ItemSpaceDecoration(DimensionProvider.getUnitRawDimension(bridgeCallback).toInt(), 8))

        super.setAdapter(ImageSwipeAdapter(bridgeCallback, videoListener))
        addOnScrollListener(ScrollListener(videoListener))
    }

    class ScrollListener(private val videoListener: VideoListener) : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            videoListener.onScrolled()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            videoListener.onScrollStateChanged(newState)
        }
    }
}
