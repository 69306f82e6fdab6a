/*
 * Moves a ProgressBar as a target view scrolls. In smooth mode the target must be a RecyclerView,
 * and each scroll maps its horizontal offset onto the span from defaultProgress to the bar's max.
 * Otherwise the target must be a GlobalRollingViewPager with a RollingViewPagerAdapter: each
 * selected page sets the progress step by step, and an adapter observer hides the bar when there
 * is at most one real item. A non-null progressCalculator replaces either built-in mapping.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tool.viewpager2.GlobalRollingViewPager
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class ScrollProgressBinder(
    progressTargetView: View,
    progressBar: ProgressBar,
    smoothScroll: Boolean,
    val defaultProgress: Int = 0,
) {
    /**
     * Weak references let the registered listeners skip their work once the view or bar is gone,
     * and each read checks get() for null.
     */
    private val targetViewRef = WeakReference(progressTargetView)
    private val progressBarRef = WeakReference(progressBar)
    /**
     * In smooth mode this receives the raw horizontal scroll offset, and in pager mode the
     * unconverted adapter position, and it returns the progress; null selects the built-in
     * formula.
     */
    var progressCalculator: ((Int) -> Int)? = null

    init {
        if (smoothScroll) {
            (progressTargetView as? RecyclerView)?.also {
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        progressBarRef.get()?.also { progress ->
                            progress.progress = when (progressCalculator) {
                                null -> when (recyclerView.computeHorizontalScrollRange() > recyclerView.computeHorizontalScrollExtent()) {
                                    // The offset maps linearly onto the bar range above
                                    // defaultProgress: with defaultProgress 0, max 300, range 1000
                                    // and extent 400, offset 300 gives 0 + 300/600*300 = 150.
                                    true -> (
                                        defaultProgress
                                        + (progress.max - defaultProgress).toFloat() / (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent())
                                        * recyclerView.computeHorizontalScrollOffset()
                                    ).roundToInt()
                                    // Content that does not overflow has no scrollable distance,
                                    // so the progress stays unchanged and the formula never
                                    // divides by zero.
                                    false -> progress.progress
                                }
                                else -> progressCalculator?.invoke(recyclerView.computeHorizontalScrollOffset()) ?: progress.progress
                            }
                        }
                    }
                })
            }
        } else {
            (progressTargetView as? GlobalRollingViewPager)?.also {
                (it.adapter as? RollingViewPagerAdapter<*, *>)?.also { adapter ->
                    adapter.registerAdapterDataObserver(
                        AdapterVisibilityObserver(progressBar, adapter)
                    )
                    it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            progressBarRef.get()?.also { progress ->
                                progress.progress =
                                    when (progressCalculator) {
                                        null -> (targetViewRef.get() as? GlobalRollingViewPager)
                                            ?.run {
                                                // The current page counts as done: with 4 real
                                                // items, defaultProgress 0 and max 100, real
                                                // position 1 gives 2/4*100 = 50, and the last page
                                                // reaches max.
                                                getRealPosition(position).run {
                                                    (
                                                        defaultProgress
                                                        + (this + 1f) / adapter.realItemCount
                                                        * (progress.max - defaultProgress)
                                                    ).roundToInt()
                                                }
                                            }
                                            ?: progress.progress
                                        else -> progressCalculator?.invoke(position)
                                            ?: progress.progress
                                    }
                            }
                        }

                    })
                }
            }
        }
    }

    /**
     * Only onChanged is overridden, so only whole-data-set notifications update visibility, and
     * nothing changes before the first one.
     */
    private class AdapterVisibilityObserver(
        private val progressBar: ProgressBar,
        private val adapter: RollingViewPagerAdapter<*, *>,
    ) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            progressBar.visibility = when {
                adapter.realItemCount <= 1 -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    private companion object {
        private fun syncProgress(
            progressBar: ProgressBar,
            target: RecyclerView,
            binder: ScrollProgressBinder
        ) {
            // The bar is hidden when the whole content fits into the view
            progressBar.visibility = when (target.width > target.computeHorizontalScrollRange()) {
                true -> View.INVISIBLE
                else -> View.VISIBLE
            }
            // Progress is measured in pixels of the bar's own width, so the bar must already be
            // laid out when this runs.
            progressBar.max = progressBar.width
            progressBar.progress = binder.defaultProgress
        }
    }

    fun updateProgressBarVisibility(isVisibleByData: Boolean) {
        // The takeIf result is discarded: the predicate runs only for its effects, and it does
        // nothing unless both the bar and a RecyclerView target are still alive.
        progressBarRef.get()?.takeIf { progressBar ->
            (targetViewRef.get() as? RecyclerView)?.also {
                when (isVisibleByData) {
                    // Posting waits until after the pending layout, so the widths and scroll range
                    // that syncProgress reads are measured.
                    true -> it.post { syncProgress(progressBar, it, this) }
                    else -> progressBar.visibility = View.INVISIBLE
                }
            } != null
        }
    }
}
