/*
 * Shows swipe-banner items in a horizontal grid with a scroll progress bar, and picks each size by
 * mall through invokeMethod. The display mall gets QuickLinkDisplayItemViewHolder items, a 28dp
 * width value, an 80dp bar and 9/5 spacing. Other malls get QuickLinkItemViewHolder items, 100dp,
 * a zero-width bar and 10/6 spacing. Each bind replaces the items, scrolls to the start, rebuilds
 * span count and decorations, and then updates the bar. A root configuration callback redoes the
 * layout and the bar visibility from the last bound data.
 */
package unnamed

import android.content.res.Configuration
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.minolio.feature.abcmm.presentation.view.progress.StoreHorizontalProgressBar
import kotlin.math.roundToInt
import unnamed.StoreCommonUtil as DisplayMallMethodInvoker
import unnamed.QuickRoundScrollBinding as QuickLinkBinding
import unnamed.TQuickSwipeBannerUiData as QuickSwipeBannerUiData
import unnamed.QuickSwipeBannerHolder as QuickLinkDisplayItemViewHolder
import unnamed.QuickSwipeBannerViewHolder as QuickLinkItemViewHolder

class QuickLinkViewHolder5(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder8<QuickLinkBinding, QuickSwipeBannerUiData>(
    QuickLinkBinding.inflate(parent.getInflater(), parent, false), property
) {
    /**
     * The item holder class is chosen by mall once, at construction, and does not change for this
     * holder.
     */
    private val innerAdapter: InnerItemAdapter<out ViewBinding, QuickSwipeBannerItemUiData> =
        DisplayMallMethodInvoker.invokeMethod(displayMall, {
            InnerItemAdapter(property, QuickLinkDisplayItemViewHolder::class.java)
        }, ifOtherMall = {
            InnerItemAdapter(property, QuickLinkItemViewHolder::class.java)
        })

    /**
     * The progress bar's default progress, in pixels: 28dp for the display mall, 100dp otherwise,
     * rounded to whole pixels.
     */
    private val quickLinkWidth = itemView.context.dpToPx(
        DisplayMallMethodInvoker.invokeMethod(displayMall, {
            28f
        }, ifOtherMall = {
            100f
        })
    ).roundToInt()

    /**
     * Declared after quickLinkWidth because property initializers run in order and this one needs
     * that value.
     */
    private val progressHelper = ScrollProgressBinder(
        binding.rvQuickLink,
        binding.progressBar,
        true,
        quickLinkWidth
    )

    override fun getControlInnerRecycler(): RecyclerView = binding.rvQuickLink

    init {
        binding.root.setCallback { onConfigurationChanged(it) }
        binding.rvQuickLink.run {
            isMotionEventSplittingEnabled = false
            isNestedScrollingEnabled = false
            // Starts as a two-row horizontal grid, and refreshQuickLinkLayout sets the span count
            // to 1 or 2 on each bind.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)

            // Having no item animator means replacing all items redraws them without animation.
            itemAnimator = null
            adapter = innerAdapter
        }
        binding.progressBar.run {
            DisplayMallMethodInvoker.invokeMethod(displayMall, {
                expandProgressBar(this@run)
            }, ifOtherMall = {
                collapseProgressBar(this@run)
            })
        }
    }

    override fun onDataChanged(data: QuickSwipeBannerUiData, position: Int) {
        innerAdapter.setInnerData(data.bannerList)
        // Resets the scroll so a recycled holder does not keep the offset of earlier data.
        binding.rvQuickLink.scrollToPosition(0)
        refreshQuickLinkLayout(data)
        // The flag passed is the inverse of showProgressBar, the same as in
        // onConfigurationChanged.
        progressHelper.updateProgressBarVisibility(isVisibleByData = !(data.showProgressBar))
    }

    /**
     * Each call adds one decoration, so removing the old ones first keeps spacing from stacking on
     * every rebind.
     */
    private fun refreshQuickLinkLayout(data: QuickSwipeBannerUiData) {
        binding.rvQuickLink.run {
            // 클리어
            removeAllItemDecorations()
            // spannable layout manager
            DisplayMallMethodInvoker.invokeMethod(displayMall, {
                updateLayoutManager(data)
            }, ifOtherMall = {
                applyLayoutToView(data)
            })

        }
    }

    /**
     * The safe cast leaves the span count unchanged if the manager is not a GridLayoutManager.
     */
    private fun RecyclerView.updateLayoutManager(data: QuickSwipeBannerUiData) {
        // Single-line data uses one span and passes 9 and 5 to SpacingItemDecoration2 as raw
        // numbers. Two-line data uses two spans and passes 9 and 5 to GridSpacingDecoration after
        // toPx and rounding.
        when (data.isSingleLine) {
            true -> {
                (layoutManager as? GridLayoutManager)?.spanCount = 1
                addItemDecoration(SpacingItemDecoration2(9, 5))
            }

            else -> {
                (layoutManager as? GridLayoutManager)?.spanCount = 2
                addItemDecoration(
                    GridSpacingDecoration(
                        9.toPx().roundToInt(),
                        0,
                        5.toPx().roundToInt()
                    )
                )
            }
        }
    }

    private fun RecyclerView.applyLayoutToView(data: QuickSwipeBannerUiData) {
        // Uses the same single-line or two-line rule as updateLayoutManager, with 10 and 0 or 10
        // and 6 as the spacing values.
        when (data.isSingleLine) {
            true -> {
                (layoutManager as? GridLayoutManager)?.spanCount = 1
                addItemDecoration(SpacingItemDecoration2(10, 0))
            }

            else -> {
                (layoutManager as? GridLayoutManager)?.spanCount = 2
                addItemDecoration(
                    GridSpacingDecoration(
                        10.toPx().roundToInt(),
                        0,
                        6.toPx().roundToInt()
                    )
                )
            }
        }
    }

    /**
     * 디스플레이몰 진행바 크기
     */
    private fun expandProgressBar(progressBar: StoreHorizontalProgressBar) {
        // This needs MarginLayoutParams from the parent, and assigning layoutParams back makes the
        // new width and margin apply.
        progressBar.layoutParams = (progressBar.layoutParams as MarginLayoutParams).apply {
            width = 80.toPx().roundToInt()
            topMargin = 15.toPx().roundToInt()
        }
    }

    private fun collapseProgressBar(progressBar: StoreHorizontalProgressBar) {
        progressBar.layoutParams = (progressBar.layoutParams as MarginLayoutParams).apply {
            width = 0
            topMargin = 16.toPx().roundToInt()
        }
    }

    /**
     * The configuration argument is not read, and nothing happens until data has been bound.
     */
    private fun onConfigurationChanged(configuration: Configuration?) {
        currentData.run {
            when (this) {
                null -> return
                else -> {
                    binding.rvQuickLink.requestLayout()
                    progressHelper.updateProgressBarVisibility(!showProgressBar)
                }
            }
        }
    }
}
