/*
 * Drives the reset and show-items buttons at the bottom of the filter detail screen from the
 * filter status and the view model. When it is constructed, it registers a status callback and
 * removes it again when the bridge screen is destroyed. On each status change the callback sets
 * whether reset is enabled and requests a new item count. `initView` must bind the buttons before
 * `setData` can write the count label. Reset logs the click, resets the status and reloads the
 * retained tab fragments. Show items logs the click and leaves the screen through back handling.
 */
package com.minolio.feature.filter.detail.presentation.unit.button

import android.graphics.Typeface
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.transition.TransitionManager

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.filter.detail.presentation.unit.tab.FilterDetailTabLayoutController
import com.minolio.feature.filter.detail.presentation.vm.FilterDetailViewModel
import com.tool.component.ButtonComponent

import java.lang.ref.WeakReference

import unnamed.BridgeCallback
import com.tool.component.constants.button.ButtonCornerType
import kr.co.minolio.R
import unnamed.FilterStateBridge as FilterStatus
import com.talmetec.reacting.dao.UnitTextInfo as LogKeyValue
import unnamed.ReactingBridgeHandler as ReactingLogProvider
import unnamed.ReactingLogger as ReactingSender
import com.transitionseverywhere.ChangeText
import unnamed.isGroceryApp
import unnamed.toCommaFormat

/**
 * 필터 상세 하단의 초기화 버튼과 상품보기 버튼을 제어한다.
 */
class FilterDetailButtonController(
    bridgeCallback: BridgeCallback,
    private val status: FilterStatus,
    private val viewModel: FilterDetailViewModel,
    private val tabLayoutController: FilterDetailTabLayoutController,
    private val logProvider: ReactingLogProvider
) {
    /**
     * Held weakly so this controller does not keep the bridge alive; once it is collected, the
     * show-items click only logs and the mall colour falls back to primary.
     */
    private val bridgeRef = WeakReference(bridgeCallback)
    /**
     * Both buttons stay null until initView, so earlier status changes only trigger the count
     * request.
     */
    var resetButton: ButtonComponent? = null
    var showItemButton: ButtonComponent? = null

    /**
     * Reset is enabled only while the history list has entries; every change also requests a new
     * item count.
     */
    private val historyCallback = object : FilterStatus.ChangeCallback {
        override fun onChanged() {
            resetButton?.isEnabled = status.getHistoryList().isNotEmpty()
            refreshItemCount()
        }
    }

    init {
        status.addCallback(historyCallback)

        // The callback is removed on the screen's destroy so status stops calling this controller,
        // and the observer removes itself as well.
        bridgeCallback.screen.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)

                status.removeCallback(historyCallback)
            }
        })
    }

    /**
     * The click is logged first, then the status is reset and the tab controller reloads its
     * retained fragments so their views match the reset.
     */
    private fun onResetClick(v: View) {
        ReactingSender.sendReacting(
            "t00060",
            logProvider.getReactBuilder(
                ReactingLogData.Builder("text")
                    .setUnitText(LogKeyValue("tarea_addt_val", "전체초기화"))
            )?.get()
        )

        status.resetAndNotify()

        tabLayoutController.reloadRetainedFragments()
    }

    private fun onShowItemClick(v: View) {
        ReactingSender.sendReacting(
            "t00060",
            logProvider.getReactBuilder(
                ReactingLogData.Builder("text")
                    .setUnitText(LogKeyValue("tarea_addt_val", "상품보기"))
            )?.get()
        )

        // If the bridge or its screen is gone, this does nothing and the click is only logged.
        bridgeRef.get()?.screen?.onBackPressed()
    }

    private fun bindResetButton(btnReset: ButtonComponent) {
        resetButton = btnReset

        // The grocery app gets rounded corners, bold text and its own text colours; otherwise the
        // button has square corners and normal text.
        btnReset.cornerType = if (isGroceryApp()) ButtonCornerType.ROUND_RECT else ButtonCornerType.RECT

        btnReset.setTextStyle(if (isGroceryApp()) Typeface.BOLD else Typeface.NORMAL)
        val textColor = ContextCompat.getColorStateList(
            btnReset.context, if (isGroceryApp()) R.color.selector_filter_detail_reset_button_em_txt_color
            else R.color.selector_filter_detail_reset_button_ssg_txt_color
        )
        // The selector's default color is the enabled text color, its disabled state the disabled one.
        if (textColor != null) {
            // The copies are applied only when the colour state list resolves; if it is null, the
            // button keeps its current colours.
            btnReset.normalSet = btnReset.normalSet.copy(textColor = textColor.defaultColor)
            btnReset.disabledSet = btnReset.disabledSet.copy(
                textColor = textColor.getColorForState(intArrayOf(-android.R.attr.state_enabled), textColor.defaultColor)
            )
        }

        // The initial state is set here because the status callback fires only on later changes.
        btnReset.isEnabled = status.getHistoryList().isNotEmpty()

        btnReset.setOnClickListener(this::onResetClick)
    }

    private fun bindShowItemButton(btnShowItem: ButtonComponent) {
        showItemButton = btnShowItem

        // The grocery app always uses the primary background; other apps pick it by site number
        // below.
        if (isGroceryApp()) {
            btnShowItem.cornerType = ButtonCornerType.ROUND_RECT
            btnShowItem.setTextStyle(Typeface.BOLD)

            btnShowItem.setBackgroundColor(
                ContextCompat.getColor(
                    btnShowItem.context, R.color.primary
                )
            )
        } else {
            btnShowItem.cornerType = ButtonCornerType.RECT
            btnShowItem.setTextStyle(Typeface.NORMAL)

            val mallNo = bridgeRef.get()?.displayMall?.siteNo
            // "6004" and "6009" each get their own colour; any other value, or a null bridge or
            // mall, gets primary.
            when (mallNo) {
                "6004" -> btnShowItem.setBackgroundColor(
                    ContextCompat.getColor(
                        btnShowItem.context, R.color.shinsegaemall_primary
                    )
                )

                "6009" -> btnShowItem.setBackgroundColor(
                    ContextCompat.getColor(
                        btnShowItem.context, R.color.gray900
                    )
                )

                else -> btnShowItem.setBackgroundColor(
                    ContextCompat.getColor(
                        btnShowItem.context, R.color.primary
                    )
                )
            }
        }

        btnShowItem.setOnClickListener(this::onShowItemClick)
    }


    /**
     * Only sends the view model's count request; this controller does not write the count label
     * here.
     */
    fun refreshItemCount() {
        viewModel.loadItemCountApi()
    }

    fun initView(btnReset: ButtonComponent, btnShowItem: ButtonComponent) {
        bindResetButton(btnReset)
        bindShowItemButton(btnShowItem)
    }

    /**
     * Does nothing until initView has bound the show-items button.
     */
    fun setData(itemCount: Int?) {
        showItemButton?.let { btnShowItem ->
            val sb = StringBuilder()

            // Counts above 99,999 read "99,999+" and null reads 0; e.g. 1234 gives "1,234",
            // 100000 gives "99,999+".
            sb.append(if (itemCount != null && itemCount > 99_999) "99,999+" else (itemCount ?: 0).toCommaFormat())

            // The append above always adds at least "0", so the count suffix is always added.
            if (sb.isNotEmpty()) {
                sb.append(showItemButton?.context?.getString(R.string.filter_detail_count))
            }

            // The label is the count text, then the count suffix, then the show-item string, such
            // as "1,234" followed by both resources.
            val text = sb.append(showItemButton?.context?.getString(R.string.filter_detail_show_item)).toString()

            // The tag holds the last text set, so the 180 ms text transition runs on the first
            // call and on each real change, but not when the same count is set again.
            if (showItemButton?.tag as? String != text) {
                TransitionManager.beginDelayedTransition(
                    btnShowItem,
                    ChangeText().setChangeBehavior(2).setDuration(180L)
                )
            }

            showItemButton?.text = text
            // Saved for the comparison on the next call.
            showItemButton?.tag = text
        }
    }
}
