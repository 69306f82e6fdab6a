/*
 * Shows two horizontal filter lists, upper and lower, from SwipeFilterUiData and smooth-scrolls
 * each to its selected position once the new data is laid out. When the holder is shown in a
 * sticky holder, a scroll listener on the parent list adds up scroll distance in one direction and
 * fades the filter area out or back in. It only does this after the distance passes the paging
 * touch slop. The two fade animators toggle visibility at their start or end. Detaching from the
 * sticky container cancels both and restores the filter area to fully visible.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.sticky.StickyLayout
import kotlin.math.abs

class FilterViewHolder4(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<SearchResultSwipeFilterBinding, SwipeFilterUiData>(
    vBinding = SearchResultSwipeFilterBinding.inflate(parent.getInflater(), parent, false),
    property = property
) {

    private val upperAdapter = FilterAdapter2(property)
    private val lowerAdapter = FilterListAdapter2(property)

    override fun getStickyLayout(): StickyLayout {
        return binding.lySticky
    }

    fun isAttachedToSticky(): Boolean {
        return isAttachedToStickyHolder
    }

    fun tryChangeRecyclable(): Boolean {
        return false
    }

    /**
     * ObjectAnimator with a single value animates from the current alpha, and visibility is set to
     * VISIBLE at start so the fade-in can be seen.
     */
    private val showAnimator = ObjectAnimator.ofFloat(binding.lyFilter, View.ALPHA, 1f).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.lyFilter.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
    }

    /**
     * GONE is set only at the end so the fade-out stays visible while it runs, and showFilter and
     * hideFilter read that visibility as their state.
     */
    private val hideAnimator = ObjectAnimator.ofFloat(binding.lyFilter, View.ALPHA, 0f).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lyFilter.visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })
    }

    init {
        binding.rvUpper.apply {
            layoutManager = CenterScrollLayoutManager(itemView.context, orientation = RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(16, 6, 16))
            itemAnimator = null
            setMotionEventSplittingEnabled(false)
            adapter = upperAdapter
        }
        binding.rvLower.apply {
            layoutManager = CenterScrollLayoutManager(itemView.context, orientation = RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(16, 6, 16))
            itemAnimator = null
            setMotionEventSplittingEnabled(false)
            adapter = lowerAdapter
        }
        (parent as? RecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Each counter holds distance scrolled in one direction without a reversal, and a
            // scroll the other way resets it to zero.
            private var upScrollDistance = 0
            private var downScrollDistance = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // If the in-list itemView is still attached to the window, the filter is forced
                // visible; scroll toggling applies only after it has left the window.
                if (isAttachedToStickyHolder) {
                    if (itemView.isAttachedToWindow.not()) {
                        // A negative dy scrolls toward the top; with a slop of 16, three scrolls
                        // of dy = -6 reach 18 and show the filter, while dy = 0 falls into the
                        // else branch and only resets the upward count.
                        if (dy < 0) {
                            downScrollDistance = 0
                            upScrollDistance += abs(dy)
                            if (upScrollDistance > ViewConfiguration.get(recyclerView.context).scaledPagingTouchSlop) {
                                showFilter()
                            }
                        } else {
                            upScrollDistance = 0
                            downScrollDistance += abs(dy)
                            if (downScrollDistance > ViewConfiguration.get(recyclerView.context).scaledPagingTouchSlop) {
                                hideFilter()
                            }
                        }
                    } else {
                        showFilter()
                    }
                }
            }
        })
    }

    /**
     * The same data is bound again, so rows are refreshed without replacing either list, and then
     * the selections are scrolled to again.
     */
    override fun onDataDuplicated(data: SwipeFilterUiData, position: Int) {
        upperAdapter.notifyItemRangeChangedAll()
        lowerAdapter.notifyItemRangeChangedAll()
        scrollToSelected(data)
    }

    override fun onDataChanged(data: SwipeFilterUiData, position: Int) {
        // An empty list hides its RecyclerView, but setData still runs with the empty list.
        binding.rvUpper.isVisible = data.upperFilterList.isNotEmpty()
        binding.rvLower.isVisible = data.lowerFilterList.isNotEmpty()
        upperAdapter.setData(data.upperFilterList)
        lowerAdapter.setData(data.lowerFilterList)
        scrollToSelected(data)
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        // Cancelling an Animator also runs onAnimationEnd, which can set GONE through
        // hideAnimator, so visibility and alpha are reset only after both cancels.
        showAnimator.cancel()
        hideAnimator.cancel()
        binding.lyFilter.visibility = View.VISIBLE
        binding.lyFilter.alpha = 1f
    }

    /**
     * Posting defers each scroll until the list has laid out its new data; a null position leaves
     * that list where it is.
     */
    private fun scrollToSelected(data: SwipeFilterUiData) {
        val upperPosition = data.upperSelectedPosition
        val lowerPosition = data.lowerSelectedPosition
        if (upperPosition != null) {
            binding.rvUpper.post {
                scrollToUpper(binding.rvUpper, upperPosition)
            }
        }
        if (lowerPosition != null) {
            binding.rvLower.post {
                scrollToLower(binding.rvLower, lowerPosition)
            }
        }
    }

    private fun showFilter() {
        // While a hide is running the view is still VISIBLE, so this returns without acting until
        // the hide ends.
        if (showAnimator.isRunning) {
            return
        }
        if (binding.lyFilter.isVisible) {
            return
        }
        showAnimator.start()
    }

    private fun hideFilter() {
        if (hideAnimator.isRunning) {
            return
        }
        if (!binding.lyFilter.isVisible) {
            return
        }
        hideAnimator.start()
    }

    /**
     * Both helpers smooth-scroll the given list to the given adapter position.
     */
    private companion object {

        fun scrollToUpper(rv: RecyclerView, position: Int) {
            rv.smoothScrollToPosition(position)
        }

        fun scrollToLower(rv: RecyclerView, position: Int) {
            rv.smoothScrollToPosition(position)
        }
    }

}
