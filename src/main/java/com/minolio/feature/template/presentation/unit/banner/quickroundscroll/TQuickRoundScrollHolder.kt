/*
 * Shows a horizontal row of quick links with a scroll progress bar underneath and tooltips driven
 * by scroll state. onDataChanged passes the list to the adapter, resets tooltips, scrolls back to
 * the start and styles the progress bar. It then posts a one-time forced tooltip. Scroll-state
 * changes reach the tooltip processor from two places: the inner list, through its layout manager,
 * and the outer screen list, through a listener. That listener is added and removed through the
 * screen's command channel as the holder attaches and detaches.
 */
package com.minolio.feature.template.presentation.unit.banner.quickroundscroll

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.BaseViewHolder7
import unnamed.DensityUtils
import unnamed.QuickRoundScrollBinding
import unnamed.TQuickRoundScrollUiData as QuickRoundScrollUiData
import unnamed.QuickRoundToolTipProcessor
import unnamed.ReactingAdapter
import unnamed.ScrollCommand
import unnamed.ScrollProgressBinder
import unnamed.SpacingItemDecoration2
import unnamed.BaseUnitViewHolder as TemplateProperty
import unnamed.ToolTipCustomProperty
import unnamed.UnitSetResolver
import unnamed.getInflater
import unnamed.toColorIntOrNull

@StabilityInferred(parameters = 0)
class TQuickRoundScrollHolder(
    parent: ViewGroup,
    property: TemplateProperty.ViewHolderProperty
) : BaseViewHolder7<QuickRoundScrollBinding, QuickRoundScrollUiData>(
    QuickRoundScrollBinding
        .inflate(getInflater(parent), parent, false),
    property
) {

    /**
     * The adapter reads getItemData() through a lambda, so it always sees the data currently bound to
     * this holder, not the data present at construction.
     */
    private val quickLinkAdapter = ReactingAdapter(property) { getItemData() }

    /**
     * The last argument is 100 dp converted to pixels and rounded, e.g. 275 at a density of 2.75.
     */
    private val progressBarController = ScrollProgressBinder(
        vBinding.rvQuickLink,
        vBinding.progressBar,
        true,
        DensityUtils.dpToPxInFloat(itemView.context, 100f).roundToInt()
    )

    /**
     * Tooltips show only for a non-empty list, and show and dismiss act only when the custom
     * property is a ToolTipCustomProperty; otherwise both callbacks do nothing.
     */
    private val toolTipProcessor = QuickRoundToolTipProcessor(
        bridgeCallback,
        itemView.context,
        { toolTipList ->
            if (toolTipList.isNotEmpty()) {
                (property.customProperty as? ToolTipCustomProperty)?.toolTipHelper?.show(toolTipList)
            }
        },
        { (property.customProperty as? ToolTipCustomProperty)?.toolTipHelper?.dismissAll(false) }
    )

    /**
     * This listener watches the outer list, so it passes the inner list as the target and the
     * scrolling outer list as the parent; it does nothing while no data is bound.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            getItemData()?.let { data ->
                toolTipProcessor.processToolTips(
                    vBinding.rvQuickLink,
                    recyclerView,
                    newState,
                    bindingAdapterPosition,
                    data
                )
            }
        }
    }

    /**
     * The root callback lays the inner list out again and reapplies the progress bar visibility
     * for the currently bound data; with no data it does nothing.
     */
    init {
        // 뷰 설정
        vBinding.root.setCallback { newConfig ->
            getItemData()?.let { data ->
                vBinding.rvQuickLink.requestLayout()
                progressBarController.updateProgressBarVisibility(!data.isNoUnderScroll)
            }
        }

        vBinding.rvQuickLink.run {
            setMotionEventSplittingEnabled(false)
            // With nested scrolling off, the inner list's horizontal scrolls are not reported to
            // the enclosing list as nested scrolls.
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER

            // This layout manager forwards the inner list's own scroll-state changes to the
            // tooltip processor; the parent argument is null when the item view is not inside a
            // RecyclerView.
            layoutManager = object : LinearLayoutManager(
                /* context = */ itemView.context,
                /* orientation = */ LinearLayoutManager.HORIZONTAL,
                /* reverseLayout = */ false
            ) {
                override fun onScrollStateChanged(state: Int) {
                    getItemData()?.let { data ->
                        toolTipProcessor.processToolTips(
                            this@run,
                            itemView.parent as? RecyclerView,
                            state,
                            bindingAdapterPosition,
                            data
                        )
                    }
                }
            }

            // With no item animator, changes to the data are not animated.
            itemAnimator = null
            adapter = quickLinkAdapter
            // The gap is taken from UnitSetResolver and rounded to whole pixels before it goes to
            // the decoration together with 12.
            val gap = UnitSetResolver.getUnitRawDimension(bridgeCallback).roundToInt()
            addItemDecoration(SpacingItemDecoration2(gap, 12))
        }
    }

    override fun getControlInnerRecycler(): RecyclerView {
        return vBinding.rvQuickLink
    }


    /**
     * The template screen's command channel, present only when the template's custom property is
     * set.
     */
    private val scrollCommand: MutableLiveData<ScrollCommand>?
        get() = (property.customProperty as? unnamed.TemplateProperty)?.actionExecutor

    /**
     * The add here and the remove in onDetachedFromWindow pass the same listener instance, so the
     * outer list stops calling a detached holder; with no command channel, neither step happens.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollCommand?.value = ScrollCommand.AddScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollCommand?.value = ScrollCommand.RemoveScrollListener(scrollListener)
    }

    override fun onDataChanged(data: QuickRoundScrollUiData, position: Int) {
        // 데이터 설정
        quickLinkAdapter.setDataAndLogData(data.dataList, logData)
        // The tooltip state is reset on every bind, so a recycled holder starts each new data
        // object with fresh tooltip handling.
        data.resetToolTip()

        // Scrolling back to the start keeps a recycled holder from showing the previous item's
        // horizontal offset.
        vBinding.rvQuickLink.scrollToPosition(0)

        progressBarController.updateProgressBarVisibility(!data.isNoUnderScroll)

        // The color is applied only when the string parses; otherwise the bar keeps whatever color
        // it last had.
        data.scrollColor.toColorIntOrNull()?.let {
            vBinding.progressBar.setProgressPaintColor(it)
        }

        // The forced tooltip is posted so that it runs after layout; the identity check skips it
        // if the holder has been rebound to other data before the post runs.
        vBinding.rvQuickLink.post {
            if (getItemData() === data) {
                showForcedToolTip(data)
            }
        }

    }

    private fun showForcedToolTip(data: QuickRoundScrollUiData) {
        // The flag is cleared before the parent check, so each data object gets at most one forced
        // attempt, even when the item is not inside a RecyclerView.
        if (data.forceShowOnce) {
            data.forceShowOnce = false
            (itemView.parent as? RecyclerView)?.let { parent ->
                toolTipProcessor.processToolTips(
                    vBinding.rvQuickLink,
                    parent,
                    parent.scrollState,
                    bindingAdapterPosition,
                    data
                )
            }
        }
    }
}
