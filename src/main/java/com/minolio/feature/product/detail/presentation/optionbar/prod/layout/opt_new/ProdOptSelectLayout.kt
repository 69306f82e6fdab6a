/*
 * Shows one product option step either as a calendar picker or as a filterable list of stock
 * items, and reports the chosen index to a SelectBoxEventListener. setOptionList picks the mode
 * from optionType: type 2 swaps in the calendar views and wires btnSelect to a CalendarViewHelper,
 * while other types copy the StockItem entries into pdBaseStockUItemList and hand them to the
 * lazily created ProdSelectBoxAdapter. setPDStockAction should come before setOptionList, because
 * the calendar's holiday list and max date, and the accessibility focus target, are read from
 * stockAction. A pick made through the list or the calendar notifies the listener, closes the
 * layout, calls ItemCallback.onItemSelected and logs a click.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.minolio.feature.product.detail.presentation.optionbar.common.view.BaseOptSelectLayout
import unnamed.CalendarViewHelper
import kr.co.minolio.R
import unnamed.ListUtils
import unnamed.ProdSelectBoxAdapter
import unnamed.SelectBoxAdapter
import unnamed.SelectBoxEventListener
import unnamed.ProductOptionAction as StockAction
import unnamed.StockItem
import unnamed.ToastUtil
import unnamed.WorkingDayItem

class ProdOptSelectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseOptSelectLayout(context, attrs, defStyle) {

    /**
     * Created only in getSelectBoxAdapter, so the safe calls on it elsewhere do nothing until the
     * base class has asked for the adapter.
     */
    private var boxAdapter: ProdSelectBoxAdapter? = null
    private var stockAction: StockAction? = null
    private var optionType = 0       // 1: 희망발송일, 2: 달력형, 3: 추가구성상품
    /**
     * Holds only the StockItem entries of the last list data, in adapter order, because
     * handleSelectBoxItem indexes into it with the adapter's position.
     */
    private val pdBaseStockUItemList = ArrayList<StockItem>()
    /**
     * The date from the last confirmed calendar pick, given back to the next CalendarViewHelper so
     * reopening shows it.
     */
    private var selectedDate = ""

    private var itemCallback: ItemCallback? = null

    // 품절상품 토글 클릭 시 호출 됨
    override fun onSoldOutToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is false when the checkbox changes via setChecked in code, so only a real tap
        // shows the toast and sends a log.
        if (!buttonView.isPressed) return
        if (isChecked) {
            (boxAdapter?.filteredSoldOutCount ?: 0).run {
                ToastUtil.showPDToastNormal(
                    context.getString(R.string.optionbar_dialog_option_soldout_exception).format(
                        this
                    )
                )
            }
            sendClickLog("품절제외_선택")
        }
        else {
            sendClickLog("품절제외_해제")
        }
    }

    // 클릭 로그 전송
    private fun sendClickLog(addtVal: String) {
        optionBarViewHelper.sendReacting("t00060", "00006_000000013", "text", null, "tarea_addt_val", addtVal, null, addtVal)
    }

    // 어댑터 세팅
    override fun getSelectBoxAdapter(): SelectBoxAdapter<*>? {
        if (boxAdapter == null) {
            boxAdapter = ProdSelectBoxAdapter(context, this, this)
        }
        return boxAdapter
    }

    // 선택된 옵션 뷰로 접근성 포커스 이동
    override fun onCloseFinished(isAutoClose: Boolean) {
        // Example: selectedBoxPosition 2 with isAutoClose true gives index 3 in stockAction's
        // option view list, and 2 when closed by hand.
        val selectedPosition =
            (getSelectBoxAdapter()?.selectedBoxPosition ?: 0) + if (isAutoClose) 1 else 0
        ListUtils.safeGet(stockAction?.getOptionViewList(), selectedPosition)
            ?.let {
                // Only entries that are Views are searched for their rootView child, and that
                // child gets accessibility focus.
                if (it is View) it.findViewById<View?>(R.id.rootView) else null
            }?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    // 콜백 세팅
    fun setCallback(additionalCallback: ItemCallback) {
        this.itemCallback = additionalCallback
        // If the adapter has not been created yet, the callback is only stored here and the
        // adapter does not receive it.
        boxAdapter?.setCallback(additionalCallback)
    }

    // 옵션 리스트 초기 정보 설정
    fun setOptionList(
        newOptionStep: Int,
        newOptionId: Int,
        name: String?,
        data: Any?,
        listener: SelectBoxEventListener?,
        optionType: Int
    ) {
        this.optionType = optionType
        if (optionType == 2) {
            binding.btnClose.visibility = View.GONE
            binding.btnCloseCalendar.visibility = View.VISIBLE
            binding.selectionLayout.visibility = View.GONE
            binding.layoutCalendar.visibility = View.VISIBLE
            this.setCalendarType(true)
            // An option id of -1 means nothing is chosen, so the remembered calendar date is
            // dropped.
            if (newOptionId == -1) selectedDate = ""
            val calendarViewHelper = CalendarViewHelper(
                binding.viewCalendar,
                binding.tvBuyTitle,
                binding.layoutOptionPrice,
                binding.tvOptionPrice,
                data,
                stockAction?.stockService?.holidayDataList,
                stockAction?.stockService?.calendarMaxdate?.get(newOptionStep) ?: "",
                selectedDate,
                newOptionStep
            )
            binding.btnSelect.setOnClickListener {
                calendarViewHelper.completeSelected()?.let { triple ->
                    if (triple.second) return@let
                    sendClickLog("달력형_선택")
                    selectedDate = triple.first
                    listener?.onSelectedSelectBox(triple.third)
                    closeSelectBoxLayout()
                    itemCallback?.onItemSelected()
                }
            }

            // Returning here keeps the list setup below from running for the calendar type.
            return
        }

        binding.btnClose.visibility = View.VISIBLE
        binding.btnCloseCalendar.visibility = View.GONE
        binding.selectionLayout.visibility = View.VISIBLE
        binding.layoutCalendar.visibility = View.GONE
        this.setCalendarType(false)
        // Non-list data leaves the list views shown but keeps the old items and the old listener.
        if (data !is ArrayList<*>) return

        onSelectBoxEventListener = listener
        pdBaseStockUItemList.clear()
        data.forEach {
            if (it is StockItem) pdBaseStockUItemList.add(it)
        }

        binding.initName.text = name ?: ""

        boxAdapter?.initData(pdBaseStockUItemList, newOptionStep, newOptionId)
        // The current checkbox state is reapplied so the sold-out filter carries over to the new
        // list.
        boxAdapter?.setNotShowingSoldOutItems(binding.cbSoldout.isChecked)
        boxAdapter?.notifyDataSetChanged()

        val linearLayoutManager = binding.rvOption.layoutManager as LinearLayoutManager
        // Posted so the RecyclerView has been laid out and its heights are known. Example: height
        // 800 and a first child of 100 scroll the chosen row to offset 400 - 50 = 350.
        binding.rvOption.post {
            if (newOptionId != -1) {
                val headerHeight = binding.rvOption.getChildAt(0)?.height ?: 0
                linearLayoutManager.scrollToPositionWithOffset(
                    newOptionId,
                    binding.rvOption.height / 2 - headerHeight / 2
                )
            } else {
                linearLayoutManager.scrollToPositionWithOffset(0, 0)
            }
        }

        binding.etSearch.clearFocus()
    }

    // stockAction 정보 설정
    fun setPDStockAction(data: StockAction) {
        this.stockAction = data
    }

    // 알림 버튼 표시 여부 설정
    fun setShowAlarmBtn(isShow: Boolean) {
        boxAdapter?.setShowAlarmBtn(isShow)
    }

    // 옵션 검색 클릭 로그 전송
    override fun onSearchFocused() {
        sendClickLog("옵션_검색")
    }

    /**
     * Called with the adapter's position. A non-working WorkingDayItem shows a toast, sends -1 to
     * the listener and keeps the layout open, while any other item, or an empty list, closes it.
     */
    override fun handleSelectBoxItem(idx: Int) {
        var selectedPosition = idx
        val closeBoxLayout : Boolean =
            if (selectedPosition >= 0 && pdBaseStockUItemList.size > 0) {
                val item = pdBaseStockUItemList[idx]
                if ((item is WorkingDayItem) && !item.isWorkingDay) {
                    ToastUtil.showPDToastNormal(context.getString(R.string.option_toast_select_no_holiday))
                    selectedPosition = -1
                    // 휴일 아이템 선택 시 닫히지 않음
                    false
                } else true
            } else true

        // The listener is told in both cases, with -1 for a rejected holiday.
        onSelectBoxEventListener?.onSelectedSelectBox(selectedPosition)

        if (closeBoxLayout) {
            closeSelectBoxLayout(true)
            itemCallback?.onItemSelected()
        }
        // The log is sent whether or not the layout closed, with its label chosen by optionType.
        sendClickLog(
            when (optionType) {
                1 -> "희망발송일_선택"
                3 -> "추가구성상품_선택"
                else -> {
                    "드롭다운_선택"
                }
            }
        )
    }

    /**
     * onItemSelected is called after a pick closes this layout, and the callback is also passed to
     * the adapter through setCallback.
     */
    interface ItemCallback {
        fun onItemSelected()
        fun onApplyAlarm(
            productId: String?,
            itemId: String?,
            className: String?,
            itemName: String?
        )
    }

}
