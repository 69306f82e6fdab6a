/*
 * Drives the deal option selection layer, which shows option or hope-ship-date items in a
 * RecyclerView with an optional search field. Callers wire setCallback and setDealStockAction
 * first. setOptionList then loads the items, sets the title and search visibility, and scrolls to
 * the current choice. Row taps go through the lazily built adapter into the companion handlers,
 * which block sold-out rows. onOptionSelected rejects non-working days, reports the position to
 * the select box listener and, on success, closes the layer and notifies the callback.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.layer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.DealItemBase as BaseDealSelectBoxItem
import unnamed.DealOptType
import unnamed.DealOptionManager as DealStockAction
import unnamed.HopeShppSelectItem
import unnamed.ResourceIds
import unnamed.SelectBoxAdapter
import unnamed.SelectBoxItemAdapter
import unnamed.SelectBoxListener
import unnamed.StringResources
import unnamed.ToastHelper
import unnamed.getDefaultDtlInfo
import unnamed.sendReacting

class DealOptSelectLayout : BaseOptSelectLayout {
    /**
     * Receives the selection and restock alarm events this layer passes on; it is set via
     * setCallback.
     */
    interface AdditionalCallback {
        fun onItemSelected()
        fun onApplyAlarm(itemId: String?, alarmUrl: String?)
    }

    private var callback: AdditionalCallback? = null
    private var dealStockAction : DealStockAction? = null
    /**
     * Holds only the elements that are BaseDealSelectBoxItem, so positions index this filtered
     * list rather than the raw list given to setOptionList.
     */
    private val optionList = ArrayList<BaseDealSelectBoxItem>()
    private var itemAdapter: SelectBoxItemAdapter? = null
    /**
     * Set by setOptionList; it chooses the title, the search visibility and the selection logging
     * used for hope-ship dates.
     */
    var dealOptType : DealOptType? = null
        private set
    constructor(context: Context):super(context, null)
    constructor(context: Context, attrs: AttributeSet? = null):super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0):super(context, attrs, defStyle)

    fun setCallback(additionalCallback: AdditionalCallback) {
        callback = additionalCallback
    }

    fun setDealStockAction(dealStockAction: DealStockAction) {
        this.dealStockAction = dealStockAction
    }

    /**
     * Builds the adapter on first access and reuses it after that; the lambdas pass this layout to
     * the companion handlers. Until this getter runs, itemAdapter is null and the adapter calls in
     * setOptionList and updateSelectedIndex do nothing.
     */
    override val selectBoxAdapter: SelectBoxAdapter<*>?
        get() {
            if (itemAdapter == null) {
                itemAdapter = SelectBoxItemAdapter(
                    { position, data -> onSelectBoxItemClicked(this, position, data) },
                    { data -> onAlarmClicked(this, data) }
                )
            }
            return itemAdapter
        }

    override fun onLayerClosed(isSelected: Boolean) {
        // Move accessibility focus back to the select view once the layer has closed
        Handler(Looper.getMainLooper()).postDelayed({
            // A completed selection returns focus to the option select view, otherwise to the
            // product select view; with no stock action set, nothing is focused.
            val targetView = if(isSelected) dealStockAction?.optionSelectView else dealStockAction?.productSelectView
            targetView?.findViewById<View>(ResourceIds.rootView)?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        },500)
    }
    private fun sendClickLog(name : String) {
        optionBarViewHelper.sendReacting(
            "t00060",
            getDefaultDtlInfo(unitTextValue = name)
        )
    }

    fun openSelectBoxLayoutWithKeyboard(height: Int) {
        openSelectBoxLayout(height)
        // Posting defers the keyboard until the root layout has processed the open.
        binding.rootLayout.post {showSearchKeyboard()}
    }

    private fun showSearchKeyboard() {
        binding.etSearch.showKeyboard()
    }

    fun setOptionList(selectedIndex: Int, dealOptType: DealOptType?, dataList: Any?, selectBoxEventListener: SelectBoxListener?) {

        // Input of any other type leaves the list, listener and title unchanged.
        if (dataList is ArrayList<*>) {
            optionList.clear()
            dataList.forEach {
                (it as? BaseDealSelectBoxItem)?.let {
                    optionList.add(it)
                }
            }
            onSelectBoxEventListener = selectBoxEventListener
            this@DealOptSelectLayout.dealOptType = dealOptType
            binding.initName.text = context.getString(if (dealOptType == DealOptType.CMPT_HOPE_SHPP) StringResources.deal_select_hope_shpp_day else StringResources.deal_prod_select)
            binding.lySearch.visibility = if (dealOptType != DealOptType.CMPT_HOPE_SHPP) View.VISIBLE else View.GONE
            itemAdapter?.initData(optionList, -1, selectedIndex)
            itemAdapter?.notifyDataSetChanged()
            val layoutManager = binding.rvOption.layoutManager as LinearLayoutManager
            // Posted so the RecyclerView has been laid out and its height and first child are
            // known when the offset is computed.
            binding.rvOption.post { scrollToSelected(selectedIndex, layoutManager) }
            binding.etSearch.clearFocus()
        }

    }


    private fun scrollToSelected(
        selectedIndex: Int,
        layoutManager: LinearLayoutManager
    ) {
        if (selectedIndex != -1) {
            // The first child's height is used for every row, or 0 with no child yet. Example: a
            // list height of 600 and a row height of 100 give 300 - 50 = 250, which centres the
            // row.
            val height = binding.rvOption.getChildAt(0)?.height ?: 0
           layoutManager.scrollToPositionWithOffset(selectedIndex, (binding.rvOption.height / 2) - (height / 2))
        } else {
            // -1 means nothing is selected, so the list starts at the top.
            layoutManager.scrollToPositionWithOffset(0,0)
        }
    }

    fun updateSelectedIndex(selectedIndex: Int) {
        itemAdapter?.selectedItemIndex = selectedIndex
        itemAdapter?.notifyDataSetChanged()
        // A negative index only refreshes the adapter, without scrolling.
        if (selectedIndex > -1) {
            binding.rvOption.scrollToPosition(selectedIndex)
        }
    }

    override fun onSearchFocused() {
        sendClickLog("상품_검색")
    }

    override fun onOptionSelected(position: Int, data: Any?) {
        var noErr = true
        var selectedPosition = position
        // Only hope-ship date items are checked. A non-working day shows a toast, is reported to
        // the listener as -1, and keeps the layer open without calling callback.
        if (selectedPosition >= 0 && optionList.size > 0) {
            val item = optionList[selectedPosition]
            if (item is HopeShppSelectItem) {
                if (!item.isWorkingDay()) {
                    ToastHelper.show(StringResources.option_toast_select_no_holiday)
                    selectedPosition = -1
                    noErr = false
                }
            }
        }
        onSelectBoxEventListener?.onSelectedSelectBox(selectedPosition, data)

        if(noErr) {
            closeSelectBoxLayout(true)
            callback?.onItemSelected()
        }
        // Logged for every hope-ship pick, whether it is accepted or rejected.
        if (dealOptType == DealOptType.CMPT_HOPE_SHPP) {
            sendClickLog("희망발송일_선택")
        }
    }


    companion object {
        private fun onSelectBoxItemClicked(thisLayout : DealOptSelectLayout, position: Int, data: Any) {
            (data as? BaseDealSelectBoxItem)?.let {
                // Sold-out rows only show a toast and never reach selection; for hope-ship dates
                // the holiday message replaces the sold-out one.
                if (it.isSoldOut) {
                    if (it.type == DealOptType.CMPT_HOPE_SHPP) {
                        ToastHelper.show(thisLayout.context.getString(StringResources.option_toast_select_no_holiday))
                    } else {
                        ToastHelper.show(thisLayout.context.getString(StringResources.uitem_soldout))
                    }
                } else {

                    thisLayout.onSelectedSelectBox(position, it)
                }
            }
        }
        /**
         * Forwards the item's id and alarm URL; data of any other type is ignored.
         */
        private fun onAlarmClicked(thisLayout : DealOptSelectLayout, data: Any) {
            (data as? BaseDealSelectBoxItem)?.let {
                thisLayout.callback?.onApplyAlarm(it.selectBoxItemId, it.alarmUrl)
            }
        }

    }
}
