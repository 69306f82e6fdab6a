/*
 * Binds one list row that holds a horizontal product RecyclerView and keeps that row's sideways
 * scroll position in its item data so it survives recycling. While scrolling, onScrolled copies
 * the first visible position and its left offset into the item data, and onDataChanged and
 * onDataDuplicated scroll back to those values. Separately, onDetachedFromWindow saves the layout
 * manager state into the item's scrollState, and onAttachedToWindow restores it before posting a
 * layout check. Scroll events are also forwarded to property.videoListener.
 */
package unnamed

import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder as ViewHolderCreator
import unnamed.EventItemScrollUiData as ItemEventScrollUiData

class ProductListViewHolder(
    parent: ViewGroup,
    property: ViewHolderCreator.ViewHolderProperty
) : BaseViewHolder7<ItemEventScrollBinding, ItemEventScrollUiData>(ItemEventScrollBinding.inflate(
    LayoutInflater.from(parent.context), parent, false
), property) {

    /**
     * Replaced by a fresh adapter on every onDataChanged.
     */
    private var productAdapter: VideoListAdapter? = null

    init {
        initView()
    }

    override fun getVideoView(): View? =
        binding.rvProduct.findFirstVisibleVideoView()

    private fun initView() = with(binding.rvProduct) {
        /**
         * params
         */
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        isNestedScrollingEnabled = false
        // Top padding is 10dp and bottom padding is 20dp, converted to pixels; at density 2.0 that
        // is 20px and 40px.
        setPadding(0, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
        ).roundToInt(), 0, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics
        ).roundToInt())

        val unitDimension = UnitSetResolver.getUnitRawDimension(null).toInt()
        val divider = UnitSetResolver.getGridInfo(null).divider
        // Item gaps come from the resolver's raw unit dimension and grid divider, both looked up
        // with a null argument.
        addItemDecoration(SpacingItemDecoration(unitDimension, divider))

        /**
         * scroll
         */
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Scroll state changes go to the video listener before any position bookkeeping.
                property.videoListener.onScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                property.videoListener.onScrolled()

                // Without a linear layout manager or a laid-out first visible child, nothing is
                // recorded for this scroll.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val position = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleView = layoutManager.findViewByPosition(position) ?: return
                // The left edge is negative when the first item is partly scrolled off; for
                // example, 30px hidden gives -30, which scrollToPositionWithOffset later turns
                // back into the same view.
                val offset = firstVisibleView.left
                getItemData()?.run {
                    this.scrollPosition = position
                    this.scrollOffset = offset
                }
            }
        })
    }

    @CallSuper
    override fun onAttachedToWindow() {
        /**
         * scroll 이슈 (좌우로 스크롤 된 위치 유지)
         */
        binding.rvProduct.layoutManager?.run {
            // Stays null when the row has no item data, so a null state is restored in that case.
            var position: Parcelable? = null
            getItemData()?.run run2@ {
                // With no saved state, the recycled list is sent to the start instead of keeping
                // the scroll left by whatever row used this holder before.
                if (scrollState == null) {
                    binding.rvProduct.scrollToPosition(0)
                }
                position = scrollState
            }
            onRestoreInstanceState(position)
        }

        super.onAttachedToWindow()

        // Posted so the check runs after the attach and layout pass has been queued, not during
        // it.
        binding.rvProduct.post {
            refreshProductLayout()
        }
    }

    @CallSuper
    override fun onDetachedFromWindow() {
        /**
         * scroll 이슈 (좌우로 스크롤 된 위치 유지)
         */
        getItemData()?.run {
            // Stored on the item data rather than the holder, so whichever holder binds this data
            // next can restore it in onAttachedToWindow.
            scrollState = binding.rvProduct.layoutManager?.onSaveInstanceState()
        }

        super.onDetachedFromWindow()
    }

    override fun onDataChanged(data: ItemEventScrollUiData, position: Int) {
        // A new adapter per bind, built with the row's mask spec.
        val productAdapter = VideoListAdapter(property, data.uiMaskSpec).apply {
            this@ProductListViewHolder.productAdapter = this
        }

        binding.rvProduct.adapter = productAdapter
        productAdapter.setData(data.dataList)
        binding.rvProduct.recycledViewPool.apply {
            // The pool for the first item's view type keeps up to 16 views; an empty list uses
            // type -1.
            setMaxRecycledViews(data.dataList.safeGet(0)?.viewType ?: -1, 16)
        }

        (binding.rvProduct.layoutManager as? LinearLayoutManager)?.run {
            // Restores the position and offset that onScrolled last recorded for this data.
            scrollToPositionWithOffset(data.scrollPosition, data.scrollOffset)
        }
    }

    /**
     * Same data bound again: the adapter and list are kept, and only the scroll position is
     * reapplied.
     */
    override fun onDataDuplicated(data: ItemEventScrollUiData, position: Int) {
        (binding.rvProduct.layoutManager as? LinearLayoutManager)?.run {
            scrollToPositionWithOffset(data.scrollPosition, data.scrollOffset)
        }
    }


    /**
     * 윈도우에 붙어있는 자식 뷰가 없으면 requestLayout 실행
     */
    private fun refreshProductLayout() {
        // A list whose children are all detached would otherwise stay blank until something else
        // triggers layout.
        binding.rvProduct.let {
            if (it.children.firstOrNull { view ->
                    view.isAttachedToWindow
                } == null) {
                binding.rvProduct.requestLayout()
            }
        }
    }
}
