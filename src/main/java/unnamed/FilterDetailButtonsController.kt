/*
 * Runs the reset and show-items buttons of a filter detail screen. At construction it subscribes
 * to filter state changes and unsubscribes when the screen's lifecycle is destroyed. Each change
 * enables the reset button only while the history list is non-empty, then asks the view model to
 * reload the item count. initView must be called to attach the buttons; before that, state changes
 * only reload the count and setData does nothing. The screen is held weakly, and every lookup
 * falls back to the square, normal-weight style with the default fill when it is gone.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.transition.TransitionManager
import com.transitionseverywhere.ChangeText
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.filter.detail.presentation.unit.tab.TabUnitController
import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.ButtonCornerType
import java.lang.ref.WeakReference

internal class FilterDetailButtonsController(
    bridgeCallback: ScreenContext,
    private val status: FilterStateBridge,
    private val viewModel: BaseFilterDetailViewModel<*>,
    private val tabLayoutController: TabUnitController,
    private val logProvider: ReactingBridgeHandler,
) {

    /**
     * A weak reference keeps the screen collectable; a cleared reference makes every mall check
     * false and the site number null.
     */
    private val screenRef = WeakReference(bridgeCallback)

    /**
     * The reset button's enabled rule here matches the one applied at bind time, so the state
     * stays right both before and after changes.
     */
    private val changeCallback = object : FilterStateBridge.ChangeCallback {
        override fun onChanged() {
            resetButton?.isEnabled = status.getHistoryList().isNotEmpty()
            reloadItemCount()
        }
    }
    /**
     * Both buttons stay null until initView; the callback and setData use null checks so they can
     * run before binding.
     */
    private var resetButton: ButtonComponent? = null
    private var showItemButton: ButtonComponent? = null

    private fun reloadItemCount() {
        viewModel.loadItemCountApi()
    }

    init {
        status.addCallback(changeCallback)
        // Removing the state callback on destroy stops the filter state from reaching into a
        // destroyed screen's buttons.
        bridgeCallback.screen.lifecycle.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                status.removeCallback(changeCallback)
            }
        })
    }

    /**
     * Call once the views exist; it stores the buttons that later state changes and count updates
     * act on.
     */
    fun initView(btnReset: ButtonComponent, btnShowItem: ButtonComponent) {
        bindResetButton(btnReset)
        bindShowItemButton(btnShowItem)
    }

    private fun bindResetButton(btnReset: ButtonComponent) {
        resetButton = btnReset

        // The mall check gives a rounded, bold button; anything else, including a missing screen,
        // gives a square, normal-weight one.
        btnReset.cornerType = if (screenRef.get()?.displayMall?.isEmartMallOrGrocery() == true) ButtonCornerType.ROUND_RECT else ButtonCornerType.RECT
        btnReset.setTextStyle(if (screenRef.get()?.displayMall?.isEmartMallOrGrocery() == true) Typeface.BOLD else Typeface.NORMAL)
        btnReset.isEnabled = status.getHistoryList().isNotEmpty()
        // The click is logged first, then the filter state is reset and the tab controller is
        // told, in that order.
        btnReset.setOnClickListener {
            sendReacting(
                "t00060",
                logProvider.getReactBuilder(
                    ReactingLogData.DtlInfo(
                        "text"
                    ).setUnitText(
                        UnitTextInfo(
                            "tarea_addt_val", "\uc804\uccb4\ucd08\uae30\ud654"
                        )
                    )
                )?.get()
            )
            status.resetAndNotify()
            tabLayoutController.onReset()
        }
    }

    private fun bindShowItemButton(btnShowItem: ButtonComponent) {
        showItemButton = btnShowItem
        // White text is shared by every branch below; only the fill color varies.
        val checkedColor = Color.WHITE

        if (screenRef.get()?.displayMall?.isEmartMallOrGrocery() == true) {
            btnShowItem.cornerType = ButtonCornerType.ROUND_RECT
            btnShowItem.setTextStyle(Typeface.BOLD)
            btnShowItem.normalSet =
                ButtonColorSet(
                    fillColor = ContextCompat.getColor(btnShowItem.context, R.color.primary),
                    textColor = checkedColor,
                )
        } else {
            btnShowItem.cornerType = ButtonCornerType.RECT
            btnShowItem.setTextStyle(Typeface.NORMAL)
            // Outside the mall check, the site number picks the fill; a null or unlisted site
            // number uses the primary color.
            when (screenRef.get()?.displayMall?.siteNo) {
                "6004" -> {
                    btnShowItem.normalSet =
                        ButtonColorSet(
                            fillColor = ContextCompat.getColor(btnShowItem.context, R.color.shinsegaemall_primary),
                            textColor = checkedColor,
                        )
                }

                "6009" -> {
                    btnShowItem.normalSet =
                        ButtonColorSet(
                            fillColor = ContextCompat.getColor(btnShowItem.context, R.color.gray900),
                            textColor = checkedColor,
                        )
                }

                else -> {
                    btnShowItem.normalSet =
                        ButtonColorSet(
                            fillColor = ContextCompat.getColor(btnShowItem.context, R.color.primary),
                            textColor = checkedColor,
                        )
                }
            }
        }
        btnShowItem.setOnClickListener {
            sendReacting(
                "t00060",
                logProvider.getReactBuilder(
                    ReactingLogData.DtlInfo(
                        "text"
                    ).setUnitText(
                        UnitTextInfo(
                            "tarea_addt_val", "\uc0c1\ud488\ubcf4\uae30"
                        )
                    )
                )?.get()
            )
            // Showing items is done by triggering the screen's back handling, not by opening a new
            // screen.
            screenRef.get()?.screen?.onBackPressed()
        }
    }

    /**
     * A null count is treated as 0. Before initView no button is stored, so the call returns
     * without effect.
     */
    fun setData(itemCount: Int?) {
        val button = showItemButton ?: return

        val text = buildString {
            // Counts above 99,999 become the fixed capped label, so 120000 shows the cap while
            // 99999 goes through the comma formatter.
            val itemCountText = if ((itemCount ?: 0) > 99_999) {
                "99,999+"
            } else {
                UiFormatUtils.toCommaFormat(itemCount ?: 0)
            }
            append(itemCountText)
            // The count suffix is added only when the formatted count produced some text.
            if (isNotEmpty()) {
                append(
                    button.context.getString(StringResourceIds.filter_detail_count),
                )
            }
            append(
                button.context.getString(StringResourceIds.filter_detail_show_item),
            )
        }

        // The tag stores the last label, so the animation runs only when the text really changes;
        // the first call always animates because the tag is still null.
        if (button.tag as? String != text) {
            button.animateTextChange()
        }
        button.setText(text)
        button.tag = text
    }

    private fun ButtonComponent.animateTextChange() {
        val transition = ChangeText()
            .setChangeBehavior(2)
            .setDuration(180)
        // The delayed transition has to start before setText so it records the old text and
        // animates to the new one over 180 ms.
        TransitionManager.beginDelayedTransition(this, transition)
    }
}
