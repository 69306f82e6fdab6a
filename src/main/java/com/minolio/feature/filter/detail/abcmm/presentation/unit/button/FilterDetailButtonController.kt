/*
 * Drives the reset and show-items buttons of a filter detail screen from a shared filter status.
 * In init, a change callback is registered on the status: on every change it re-enables the reset
 * button when history is non-empty and asks the view model to reload the item count. The callback
 * is removed when the screen lifecycle reaches onDestroy. initView styles and wires both buttons;
 * a click sends a reacting log and then either resets the status and tab layout or leaves the
 * screen by back press. setData writes the count label onto the show-items button and does nothing
 * until that button is bound.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.unit.button

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.transition.TransitionManager
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.filter.detail.abcmm.presentation.unit.tab.FilterDetailTabLayoutController
import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.ButtonCornerType
import java.lang.ref.WeakReference
import kr.co.minolio.R
import unnamed.BridgeCallback
import unnamed.ButtonColorSet
import unnamed.ReactingBridgeHandler as FilterDetailLogProvider
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.ReactingLogSender
import unnamed.TextChangeTransition
import unnamed.toCommaFormat

class FilterDetailButtonController(
    bridgeCallback: BridgeCallback,
    private val status: FilterDetailStatus,
    private val viewModel: BaseFilterDetailViewModel<*>,
    private val tabLayoutController: FilterDetailTabLayoutController,
    private val logProvider: FilterDetailLogProvider
) {

    /**
     * Held weakly so the controller does not keep the bridge callback alive. Every use null-checks
     * it, so once it is cleared, styling takes the RECT / NORMAL branch and the show-items click
     * does nothing.
     */
    private val bridgeCallbackRef = WeakReference(bridgeCallback)

    private val statusCallback = object : FilterDetailStatus.ChangeCallback {
        override fun onChanged() {
            // resetButton stays null until bindResetButton runs, so a change before binding only
            // reloads the count.
            resetButton?.isEnabled = status.getHistoryList().isNotEmpty()
            reloadItemCount()
        }
    }

    init {
        status.addCallback(statusCallback)
        // On destroy, both the lifecycle observer and the status callback are removed, so the
        // status stops calling into this controller once its screen is gone.
        bridgeCallback.getScreen().lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                status.removeCallback(statusCallback)
            }
        })
    }

    private var resetButton: ButtonComponent? = null
    private var showItemButton: ButtonComponent? = null

    fun bindResetButton(btnReset: ButtonComponent) {
        this.resetButton = btnReset

        val rw = bridgeCallbackRef.get()
        // Rounded corners only when the display mall check returns true; a cleared reference or a
        // null displayMall gives RECT.
        val resetBtnCornerType =
            if (rw?.displayMall?.isEmartMallOrGrocery() == true) ButtonCornerType.ROUND_RECT else ButtonCornerType.RECT
        btnReset.setCornerType(resetBtnCornerType)

        val textStyle =
            if (bridgeCallbackRef.get()?.displayMall?.isEmartMallOrGrocery() == true) Typeface.BOLD else Typeface.NORMAL
        btnReset.setTextStyle(textStyle)
        // Sets the initial enabled state; from then on statusCallback keeps it in step with the
        // history list.
        btnReset.isEnabled = status.getHistoryList().isNotEmpty()

        btnReset.setOnClickListener { onResetClick() }
    }

    fun bindShowItemButton(btnShowItem: ButtonComponent) {
        this.showItemButton = btnShowItem

        val rw = bridgeCallbackRef.get()
        if (rw?.displayMall?.isEmartMallOrGrocery() == true) {
            btnShowItem.setCornerType(ButtonCornerType.ROUND_RECT)
            btnShowItem.setTextStyle(Typeface.BOLD)
            btnShowItem.normalSet =
                ButtonColorSet(-1, backgroundColor = ContextCompat.getColor(btnShowItem.context, R.color.primary))
        } else {
            btnShowItem.setCornerType(ButtonCornerType.RECT)
            btnShowItem.setTextStyle(Typeface.NORMAL)
            // When the display mall check is false, the background color is chosen by siteNo: two
            // site numbers get their own colors, and any other value, including null, gets
            // primary.
            when (bridgeCallbackRef.get()?.displayMall?.siteNo) {
                "6004" -> btnShowItem.normalSet =
                    ButtonColorSet(
                        -1,
                        backgroundColor = ContextCompat.getColor(btnShowItem.context, R.color.shinsegaemall_primary)
                    )
                "6009" -> btnShowItem.normalSet =
                    ButtonColorSet(
                        -1,
                        backgroundColor = ContextCompat.getColor(btnShowItem.context, R.color.gray900)
                    )
                else -> btnShowItem.normalSet =
                    ButtonColorSet(
                        -1,
                        backgroundColor = ContextCompat.getColor(btnShowItem.context, R.color.primary)
                    )
            }
        }

        btnShowItem.setOnClickListener { onShowItemClick() }
    }

    private fun onResetClick() {
        val logData = logProvider.getReactBuilder(
            ReactingLogData.DtlInfo("text").setUnitText(
                UnitTextInfo("tarea_addt_val", "전체초기화")
            )
        )
        // The log payload is null when the provider returns null.
        ReactingLogSender.sendReacting("t00060", logData?.get())

        // Resets the status first; its notification runs statusCallback, which re-evaluates the
        // reset button and reloads the count. Only then is the tab layout told to reset.
        status.resetAndNotify()
        tabLayoutController.onReset()
    }

    private fun onShowItemClick() {
        val logData = logProvider.getReactBuilder(
            ReactingLogData.DtlInfo("text").setUnitText(
                UnitTextInfo("tarea_addt_val", "상품보기")
            )
        )
        ReactingLogSender.sendReacting("t00060", logData?.get())

        val rw = bridgeCallbackRef.get()
        // Showing items means leaving the filter screen through a back press; nothing happens if
        // the bridge callback has been cleared or its screen is null.
        rw?.getScreen()?.onBackPressed()
    }

    fun reloadItemCount() {
        // Called on every status change through statusCallback, as well as by outside callers.
        viewModel.loadItemCountApi()
    }

    fun initView(btnReset: ButtonComponent, btnShowItem: ButtonComponent) {
        bindResetButton(btnReset)
        bindShowItemButton(btnShowItem)
    }

    fun setData(itemCount: Int?) {
        showItemButton?.let { it ->
            val builder = buildString {
                // Null counts as 0. Counts above 99999 are capped: 99999 shows
                // "99,999" and 100000 shows "99,999+".
                if ((itemCount ?: 0) > 99999) {
                    append("99,999+")
                } else {
                    append((itemCount ?: 0).toCommaFormat())
                }

                if (isNotEmpty()) {
                    // For example, a count of 1234 yields its comma-formatted text, then the count
                    // string, then the show-item string.
                    append(it.context.getString(R.string.filter_detail_count))
                }
                append(it.context.getString(R.string.filter_detail_show_item))
            }

            // Animate the label only when its text actually changes
            if (it.tag as? String != builder) {
                val transition = TextChangeTransition()
                    .setChangeBehavior(2)
                    .setDuration(180)
                TransitionManager.beginDelayedTransition(it, transition)
            }
            it.text = builder
            // The tag keeps the last label so the next call can compare against it; on the first
            // call the tag is null, so the transition always runs.
            it.tag = builder
        }
    }
}
