/*
 * Shows one step in a chain of product option boxes, with a text-option list laid out by
 * FlowLayoutManager and filled by TextOptionAdapter, and a subtitle holding the chosen option's
 * name. The full constructor runs setup to build the first stock items and the adapter, then
 * bindGroup to attach them and dim every box after the first. Boxes reach each other through
 * prodStockAction.optionViewList by selectBoxPos: a pick is refused and the box dimmed while the
 * box before has nothing selected. A pick rebuilds and clears all later boxes, and a pick in the
 * last box is passed to the OptionHeaderListener.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.simple.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.minolio.base.presentation.common.widget.fv.FlowLayoutManager
import kotlin.math.roundToInt
import unnamed.ArrayUtils
import unnamed.LayoutIds
import unnamed.OptionHeaderListener
import unnamed.ProdOptionInfo as OptionItem
import unnamed.OptionView
import unnamed.ProductOptionAction as StockAction
import unnamed.StockItem
import kr.co.minolio.R
import unnamed.TextBoxBinding
import unnamed.TextBoxHelper
import unnamed.TextOptionAdapter
import unnamed.TextOptionHolder
import unnamed.ToastUtil

internal class ProdOptHeaderSimpleTextBox : FrameLayout, OptionView {
    private val binding: TextBoxBinding
    private var optionItemMap: LinkedHashMap<String, OptionItem>
    /**
     * Starts as the same map object as optionItemMap, until initData assigns a new map ordered by
     * orderingInfo.
     */
    private var filteredOptionMap: LinkedHashMap<String, OptionItem>
    private val stockItems: ArrayList<StockItem>
    /**
     * Index picked here, or -1 for none; set only by initData and reset, and read by the next box.
     */
    private var selectedIdx = -1
    /**
     * Adapter position of the highlighted holder; lets checkParent spot a second tap on the same
     * option.
     */
    private var selectedPosition = -1
    private var selectedHolder: TextOptionHolder? = null
    private lateinit var prodStockAction: StockAction
    private lateinit var helper: TextBoxHelper
    private var selectBoxPos = 0
    private var optionAdapter: TextOptionAdapter? = null
    private lateinit var onPdOptHeaderListener: OptionHeaderListener
    private lateinit var orderingInfo: ArrayList<String>
    private var previousOptionView: OptionView? = null

    /**
     * The subtitle is the selection's name, which onSelectedSelectBox collects from earlier boxes;
     * it is empty when nothing is picked.
     */
    override fun getOptionTxt(): String = binding.tvOptionSubTitle.text.toString()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)
    /**
     * Inflates and clears state only; the lateinit fields are set just by the full constructor,
     * which the option methods need.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        val inflater = LayoutInflater.from(this.context)
        binding = DataBindingUtil.inflate(inflater, LayoutIds.layout_pd_opt_header_simple_text_box, this, true)
        optionItemMap = linkedMapOf()
        filteredOptionMap = linkedMapOf()
        stockItems = arrayListOf()
        selectedIdx = -1
        selectedPosition = -1
    }

    constructor(context: Context,
                helper: TextBoxHelper,
                prodStockAction: StockAction,
                groupName: String?,
                optionMap: LinkedHashMap<String, OptionItem>,
                selectBoxPos: Int,
                listener: OptionHeaderListener
    ) : this(context) {
        // Must come before bindGroup, which uses the adapter and stock items that setup creates.
        setup(helper, prodStockAction, selectBoxPos, optionMap, listener)
        bindGroup(groupName)
    }

    private fun bindGroup(groupName: String?) {
        val targetView = binding.rvSimpleTextBox

        // 6dp across and 8dp down, turned into pixels, e.g. 12px and 16px at density 2.0.
        targetView.layoutManager = FlowLayoutManager().apply {
            setHorizontalGap(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f, targetView.context.resources.displayMetrics
                ).roundToInt()
            )
            setVerticalGap(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f, targetView.context.resources.displayMetrics
                ).roundToInt()
            )
        }

        targetView.adapter = optionAdapter

        binding.rootView.contentDescription = groupName.orEmpty()
        binding.tvOptionTitle.text = groupName.orEmpty()
        binding.tvOptionSubTitle.text = ""
        // Every box after the first begins dimmed, since the box before has no pick yet.
        if (selectBoxPos > 0) binding.viewDim.visibility = View.VISIBLE
        optionAdapter?.setData(stockItems)
    }

    private fun setup(helper: TextBoxHelper, prodStockAction: StockAction, selectBoxPos: Int, map: LinkedHashMap<String, OptionItem>, onPdOptHeaderListener: OptionHeaderListener) {
        this.helper = helper
        this.selectBoxPos = selectBoxPos
        this.prodStockAction = prodStockAction
        this.onPdOptHeaderListener = onPdOptHeaderListener
        // The key order for this box; initData keeps only these keys and in this order.
        orderingInfo = prodStockAction.stockService.optionOrderingInfo[selectBoxPos]
        optionItemMap = map
        filteredOptionMap = optionItemMap
        map.keys.forEach {
            stockItems.add(
                prodStockAction.getBaseStockItem(context, prodStockAction, map[it])
            )
        }
        optionAdapter = TextOptionAdapter(this, helper, prodStockAction, this.selectBoxPos)
    }

    fun reset() {
        binding.tvOptionSubTitle.text = ""
        selectedHolder = null
        selectedPosition = -1
        selectedIdx = -1
    }

    /**
     * Returns false and shows a toast when the box before is still unpicked, or false after
     * clearing when the same position is tapped twice. Otherwise the earlier holder is reset, the
     * new holder and position are kept, the subtitle takes selectName, and it returns true.
     * selectedIdx is left alone.
     */
    fun checkParent(selectName: String, holder: TextOptionHolder): Boolean {
        updatePreviousView()

        if (previousOptionView != null) {
            if (selectBoxPos != 0) {
                if (previousOptionView!!.selectedIdx == -1) {
                    ToastUtil.showPDToastNormal(context.getString(R.string.option_toast_select_step_by_step_option))
                    return false
                }
            }
        }

        if (selectedHolder != null) {
            selectedHolder?.reset()
            if (selectedPosition == holder.bindingAdapterPosition) {
                reset()
                return false
            }
        }
        selectedHolder = holder
        selectedPosition = holder.bindingAdapterPosition
        binding.tvOptionSubTitle.text = selectName
        return true
    }

    private fun updatePreviousView() {
        val previousViewIndex = if (selectBoxPos - 1 < 0) -1 else selectBoxPos - 1
        // Gives no previous view for box 0; box 2 reads entry 1, cast to OptionView.
        previousOptionView = if(previousViewIndex == -1) null else prodStockAction.optionViewList[previousViewIndex] as OptionView
    }

    /**
     * The first box is never dimmed; any later box is dimmed only while the box before has
     * selectedIdx -1.
     */
    private fun updateDim() {
        updatePreviousView()
        if (previousOptionView != null) {
            if (selectBoxPos != 0) {
                if (previousOptionView!!.selectedIdx == -1) {
                    binding.viewDim.visibility = View.VISIBLE
                    return
                }
            }
        }
        binding.viewDim.visibility = View.GONE
    }

    // 상품 선택 영역 선택 시 초기 데이터 설정 함수
    override fun initData(optionMap: LinkedHashMap<String, OptionItem>, selectedIdx: Int) {
        this.selectedIdx = selectedIdx

        if (selectedIdx > -1) {
            // Takes the key at selectedIdx in optionMap's own key order, with orderEmpty turning a
            // null result into empty text. From onSelectedSelectBox the map is filteredOptionMap,
            // already in orderingInfo order, so index 1 of {S, L} gives L.
            binding.tvOptionSubTitle.text = ArrayUtils.safeGet(optionMap.keys.toTypedArray(), selectedIdx).orEmpty()
        }

        // A new map in orderingInfo order; orderingInfo [S, M, L] with optionMap {L, S} gives {S,
        // L}.
        filteredOptionMap = linkedMapOf()

        orderingInfo.forEach { key ->
            if (optionMap.containsKey(key)) {
                filteredOptionMap[key] = optionMap[key]!!
            }
        }

        // With no selection, the filtered options come back, in the same order as
        // filteredOptionMap, and the selection state is cleared.
        if (selectedIdx == -1) {
            val tempStocks = arrayListOf<StockItem>().apply {
                filteredOptionMap.keys.forEach {
                    add(
                        prodStockAction.getBaseStockItem(context, prodStockAction, filteredOptionMap[it])
                    )
                }
            }
            optionAdapter?.setData(tempStocks)
            reset()
        }

        // Called after any reset, so a box cleared just now also dims the box that follows it once
        // that box is checked.
        updateDim()
    }

    override fun onSelectedSelectBox(selectBoxIdx: Int) {
        // Stores the picked index and refreshes the subtitle; only -1 would rebuild the list.
        initData(filteredOptionMap, selectBoxIdx)

        // Update Other View
        val lowerIdx = selectBoxPos + 1 // Update Other View 이며, 현재 선택된 컨트롤을 기점으로 이전, 이후로 나눕니다.
        val selectedOptionTitle = arrayOfNulls<String>(selectBoxPos + 1) // Other View 위해, 선택한 선택명만 임시 저장합니다.
        // For position 0 of 3, entry 0 keeps this subtitle, then boxes 1 and 2 are each rebuilt
        // from that single name and cleared.
        repeat(prodStockAction.stockService.optionSelectBoxCount) {
            val optionView = prodStockAction.optionViewList[it] as OptionView // 선언된 선택박스 개수 만큼 해당 박스를 가져옵니다.

            if (it <= selectBoxPos) { // 현재 선택한 선택박스 보다 작거나 같다면 이전인 상위선택영역
                selectedOptionTitle[it] = optionView.optionTxt // 해당 선택영역에서 선택된 항목을 임시 저장합니다.
            } else {
                val optionDataMap =
                    prodStockAction.stockService.getOptionItemMap( // 상품 선택 영역 데이터 빌드
                        selectedOptionTitle
                    )
                optionView.initData(optionDataMap, -1)
            }
        }

        // Reports only from the last box, where lowerIdx equals the box count, and only with a
        // pick; the item at selectedIdx in filteredOptionMap goes to the listener method chosen by
        // isSalestr.
        if (lowerIdx == prodStockAction.stockService.optionSelectBoxCount && selectedIdx >= 0) {
            if (prodStockAction.stockService.isSalestr) {
                onPdOptHeaderListener.onSelectedSalestrOptionItem(
                    prodStockAction.getOptionItemUsingIndex(
                        filteredOptionMap,
                        selectedIdx
                    )
                )
            } else {
                onPdOptHeaderListener.onSelectedOptionItem(
                    prodStockAction.getOptionItemUsingIndex(
                        filteredOptionMap,
                        selectedIdx
                    )
                )
            }
        }
    }

    /**
     * The next box reads this through updatePreviousView to decide whether to refuse taps and dim.
     */
    override fun getSelectedIdx(): Int = selectedIdx
}
