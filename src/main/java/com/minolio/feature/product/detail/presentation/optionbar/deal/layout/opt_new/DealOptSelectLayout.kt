/*
 * Drives the option selection list for a deal product: setOptionList copies the incoming items
 * into a local list, sets the search hint, loads the adapter, and scrolls the list so the chosen
 * row sits near the vertical middle. A tap goes through handleSelectBoxItem, which rejects
 * non-working hope shipping dates before it notifies the listener, closes the layer and calls the
 * additional callback. The sold-out checkbox state is shared through a SoldOutObserver: toggles
 * push the state into it, and update() copies it back into the checkbox. setCallback must come
 * before setOptionList, because the callback reaches the adapter only there.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton

import androidx.recyclerview.widget.LinearLayoutManager

import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.optionbar.common.view.BaseOptSelectLayout
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header.DealOptHeaderTextSelectBox

import java.util.Observable
import java.util.Observer

import unnamed.CollectionUtil
import unnamed.DealHopeShppItem
import unnamed.DealOptAdapter
import unnamed.DealOptType
import unnamed.DealStockAction
import kr.co.minolio.R
import unnamed.OnSelectBoxEventListener
import unnamed.SelectBoxAdapter
import unnamed.SelectBoxItem
import unnamed.SoldOutObserver
import unnamed.ToastUtil

class DealOptSelectLayout : BaseOptSelectLayout, Observer {
    private var additionalCallback: AdditionalCallback? = null
    private var selectBoxAdapter: DealOptAdapter? = null
    private var soldOutObserver: SoldOutObserver? = null
    var dealOptType: DealOptType? = null
        private set

    /**
     * Holds only the SelectBoxItem entries from the last setOptionList call; handleSelectBoxItem
     * indexes it by adapter position, so it must stay in step with the adapter's data.
     */
    private val dealBaseSelectBoxItemList = ArrayList<SelectBoxItem>()

    private var dealStockAction: DealStockAction? = null

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    fun setOptionList(
        additionalInfoExists: Boolean,
        isCmpt: Boolean,
        selectedItemIndex: Int,
        optionSelectorInitName: String?,
        dealOptType: DealOptType?,
        baseSelectBoxItemList: Any?,
        onSelectBoxEventListener: OnSelectBoxEventListener?
    ) {
        // Nothing changes unless the argument is an ArrayList; null or any other type leaves the
        // list, listener, type and adapter as they were.
        baseSelectBoxItemList?.apply {
            if (baseSelectBoxItemList is ArrayList<*>) {
                this@DealOptSelectLayout.dealBaseSelectBoxItemList.clear()
                // Elements that are not SelectBoxItem are dropped, so later positions shift
                // relative to the input list.
                baseSelectBoxItemList.forEach {
                    if (it is SelectBoxItem) {
                        dealBaseSelectBoxItemList.add(it)
                    }
                }
                setOnSelectBoxEventListener(onSelectBoxEventListener)
                this@DealOptSelectLayout.dealOptType = dealOptType
                binding.initName.setText(optionSelectorInitName ?: "")
                binding.etSearch.setHint(
                    if (dealOptType == DealOptType.CMPT) {
                        R.string.optionbar_option_search_product_hint
                    } else {
                        R.string.optionbar_option_search_option_hint
                    }
                )

                selectBoxAdapter?.apply {
                    setCallback(this@DealOptSelectLayout.additionalCallback)
                    initData(dealBaseSelectBoxItemList, -1, selectedItemIndex)
                    setNotShowingSoldOutItems(isCmpt)
                    notifyDataSetChanged()
                }

                val linearLayoutManager = binding.rvOption.layoutManager as LinearLayoutManager
                // Posted so it runs after layout, when the child and list heights used by
                // scrollToOptionPosition are known.
                binding.rvOption.post {
                    scrollToOptionPosition(selectedItemIndex, linearLayoutManager)
                }

                binding.etSearch.clearFocus()
            }
        }
    }

    fun setCallback(additionalCallback: AdditionalCallback) {
        this.additionalCallback = additionalCallback
    }

    fun setDealStockAction(dealStockAction: DealStockAction) {
        this.dealStockAction = dealStockAction
    }

    fun setSoldOutObserver(soldOutObserver: SoldOutObserver) {
        // Registers this layout so update() mirrors later sold-out state changes into the
        // checkbox.
        soldOutObserver.addObserver(this)
        this.soldOutObserver = soldOutObserver
    }

    fun updateSelectedIndex(index: Int) {

        selectBoxAdapter?.apply {
            setSelectedItemIndex(index)
            notifyDataSetChanged()
        }

        // An index of -1 updates the adapter's selection but leaves the scroll position as it is.
        if (index > -1) {
            binding.rvOption.scrollToPosition(index)
        }
    }

    override fun onSearchFocused() {
        when(dealOptType){
            DealOptType.CMPT ->{
                    sendTracking("상품_검색")
            }
            DealOptType.CMPT_OPTION ->{
                    sendTracking("옵션_검색")
            }
            else -> {}
        }
    }

    override fun onSoldOutToggled(compoundButton: CompoundButton, isChecked: Boolean) {
        // The shared state follows every change, including ones made by update(); the toast and
        // tracking below run only when the user pressed the box.
        soldOutObserver?.setStatus(isChecked)

        if (!compoundButton.isPressed) {
            return
        }

        if (isChecked) {
            // With no adapter yet, the toast reports zero sold-out items.
            val soldOutCount = selectBoxAdapter?.getFilteredSoldOutCount() ?: 0
            showSoldOutToast(soldOutCount)
            sendTracking("품절제외_선택")
        } else {
            sendTracking("품절제외_해제")
        }
    }

    override fun getSelectBoxAdapter(): SelectBoxAdapter<*>? {
        // Created lazily once; setOptionList and updateSelectedIndex do nothing to the adapter
        // while it is still null.
        if (selectBoxAdapter == null) {
            selectBoxAdapter = DealOptAdapter(context, this, this)
        }
        return selectBoxAdapter
    }

    override fun handleSelectBoxItem(position: Int) {
        var position = position
        var close = true
        // A negative position or an empty list skips the holiday check and goes to the listener
        // unchanged.
        if (position >= 0 && dealBaseSelectBoxItemList.size > 0) {
            val baseSelectBoxItem = dealBaseSelectBoxItemList[position]
            if (baseSelectBoxItem is DealHopeShppItem) {
                // Holidays cannot be chosen as a hope shipping date; the layer stays open
                if (!baseSelectBoxItem.isWorkingDay()) {
                    ToastUtil.showPDToastNormal(context.getString(R.string.option_toast_select_no_holiday))
                    // The listener receives -1 instead of the rejected position, and the layer is
                    // neither closed nor reported as selected.
                    position = -1
                    close = false
                }
            }
        }

        onSelectBoxEventListener?.onSelectedSelectBox(position)

        if (close) closeSelectBoxLayout(true)
        if (close) additionalCallback?.onItemSelected()

        // Tracking is sent for this type even when the date was rejected.
        if (dealOptType == DealOptType.CMPT_HOPE_SHPP) {
            sendTracking("희망발송일_선택")
        }
    }

    override fun onCloseFinished(isNextLayoutOpen: Boolean) {
        // Waits 500 ms on the main thread before moving accessibility focus.
        Handler(Looper.getMainLooper()).postDelayed({
            focusOptionView(isNextLayoutOpen)
        }, 500)
    }

    // Moves accessibility focus to the option header view
    private fun focusOptionView(isNextLayoutOpen: Boolean) {
        // Focuses the second option view when another layout opens next, otherwise the first; a
        // null result skips the focus action.
        val viewUp: DealOptHeaderTextSelectBox? =
            CollectionUtil.safeGet(dealStockAction?.optionViewList, if (isNextLayoutOpen) 1 else 0)
        viewUp?.findViewById<View>(R.id.rootView)?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }


    override fun update(o: Observable?, arg: Any?) {
        if (o is SoldOutObserver) {
            binding.cbSoldout.isChecked = o.isCheckSoldOutException
        }
    }

    private fun scrollToOptionPosition(position: Int, linearLayoutManager: LinearLayoutManager) {
        if (position != -1){
            val firstChild = binding.rvOption.getChildAt(0)
            val itemHeight = firstChild?.height ?: 0
            // Centers the row: with a list 800 px tall and rows 100 px, the offset is 400 - 50 =
            // 350. If no child is laid out yet, item height counts as 0 and the row's top lands at
            // the middle.
            val layoutHeight = binding.rvOption.height / 2
            linearLayoutManager.scrollToPositionWithOffset(position, layoutHeight - itemHeight / 2)
        }
        else {
            linearLayoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    fun openSelectBoxLayoutWithKeyboard(duration: Int) {
        openSelectBoxLayout(duration)
        // The keyboard request is queued on the root layout, so it runs after this open call
        // returns.
        binding.rootLayout.post { this .showSearchKeyboard() }
    }

    private fun showSearchKeyboard() {
        binding.etSearch.showKeyboard()
    }

    /**
     * Every event shares the same fixed identifiers and differs only by value, which is passed
     * both as the area value and as the last argument.
     */
    private fun sendTracking(value : String){
        optionBarViewHelper.sendReacting(
            "t00060", "00004_000000045", "text", null, "tarea_addt_val", value, null, value
        )
    }

    private fun showSoldOutToast(soldOutCount: Int) {
        val message = if (dealOptType == DealOptType.CMPT) {
            SsgApplication.getContext()
                .getString(R.string.optionbar_dialog_product_soldout_exception)
        } else {
            SsgApplication.getContext()
                .getString(R.string.optionbar_dialog_option_soldout_exception)
        }
        // The chosen string is a format pattern that receives the sold-out count.
        val formattedMessage = String.format(
            message,
            soldOutCount
        )
        ToastUtil.showPDToastNormal(formattedMessage)
    }

    /**
     * onItemSelected runs only after a selection that closes the layer; nothing in this layout
     * calls onApplyAlarm.
     */
    interface AdditionalCallback {
        fun onApplyAlarm(alarmType : String?, alarmDatetime : String?)
        fun onItemSelected()
    }
}
