/*
 * Shows one step in a chain of product option boxes. Each box has a title, a subtitle holding the
 * chosen option's name, and a list laid out by FlowLayoutManager and filled by ImageOptionAdapter.
 * The full constructor runs setup, which builds the first stock items and the adapter, then
 * bindGroup, which attaches them and dims every box after the first. Boxes reach each other
 * through prodStockAction.optionViewList by selectBoxPos: a pick is refused while the box before
 * has selectedIdx -1, and onSelectedSelectBox rebuilds and clears every later box. When the last
 * box gets a selection, the chosen item goes to the OptionHeaderListener.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.simple.img_chip

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.minolio.base.presentation.common.widget.fv.FlowLayoutManager
import kotlin.math.roundToInt
import unnamed.ImageBoxBinding
import unnamed.ImageBoxHelper
import unnamed.ImageOptionAdapter
import unnamed.ImageOptionHolder
import unnamed.LayoutIds
import unnamed.OptionHeaderListener
import unnamed.ProdOptionInfo as OptionItem
import unnamed.OptionReacting
import unnamed.OptionView
import unnamed.ProductOptionAction as StockAction
import unnamed.StockItem
import kr.co.minolio.R
import unnamed.ToastUtil

internal class ProdOptHeaderSimpleImageBox : FrameLayout, OptionView {
    private val binding: ImageBoxBinding
    private var optionItemMap: LinkedHashMap<String, OptionItem>
    /**
     * Starts as the very same map object as optionItemMap; initData replaces it with a new map in
     * orderingInfo order.
     */
    private var filteredOptionMap: LinkedHashMap<String, OptionItem>
    /**
     * Built once in setup in the key order of the given map; bindGroup hands this list to the
     * adapter first.
     */
    private val stockItems: ArrayList<StockItem>
    /**
     * Index picked in this box, or -1 for none; changed only by initData and reset, and read by
     * the next box to decide whether to block and dim.
     */
    private var selectedIdx = -1
    /**
     * Adapter position of the highlighted holder, kept so that checkParent can tell a repeated tap
     * on the same option.
     */
    private var selectedPosition = -1
    private var selectedHolder: ImageOptionHolder? = null
    private lateinit var prodStockAction: StockAction
    private lateinit var prodOptBarViewHelper: ImageBoxHelper
    /**
     * Index of this box in optionViewList and optionOrderingInfo; box 0 has no box before it.
     */
    private var selectBoxPos = 0
    private var optionAdapter: ImageOptionAdapter? = null
    private lateinit var onPdOptHeaderListener: OptionHeaderListener
    private lateinit var orderingInfo: ArrayList<String>
    private var iReacting: OptionReacting? = null
    private var previousOptionView: OptionView? = null

    /**
     * The subtitle doubles as selection state: onSelectedSelectBox reads it from each earlier box
     * as the chosen name, and it is empty when nothing is picked.
     */
    override fun getOptionTxt(): String = binding.tvOptionSubTitle.text.toString()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)
    /**
     * Only inflates the layout and empties state; the lateinit fields stay unset, so the option
     * methods work only after the full constructor below.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        val inflater = LayoutInflater.from(this.context)
        binding = DataBindingUtil.inflate(inflater, LayoutIds.layout_pd_opt_header_simple_image_box, this, true)
        optionItemMap = linkedMapOf()
        filteredOptionMap = linkedMapOf()
        stockItems = arrayListOf()
        selectedIdx = -1
        selectedPosition = -1
    }

    constructor(context: Context,
                prodOptBarViewHelper: ImageBoxHelper,
                prodStockAction: StockAction,
                groupName: String?,
                optionMap: LinkedHashMap<String, OptionItem>,
                selectBoxPos: Int,
                listener: OptionHeaderListener,
                iReacting: OptionReacting?
    ) : this(context) {
        // setup has to run first, since bindGroup attaches the optionAdapter and stockItems that
        // setup creates.
        setup(prodOptBarViewHelper, prodStockAction, selectBoxPos, optionMap, listener, iReacting)
        bindGroup(groupName)
    }

    private fun bindGroup(groupName: String?) {
        val targetView = binding.rvSimpleImageBox

        // Gaps are given in dp and turned into pixels, e.g. 8dp at density 2.0 gives 16px.
        targetView.layoutManager = FlowLayoutManager().apply {
            setHorizontalGap(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f, targetView.context.resources.displayMetrics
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
        // Boxes after the first start dimmed because nothing is picked in the box before yet;
        // updateDim changes this later.
        if (selectBoxPos > 0) binding.viewDim.visibility = View.VISIBLE
        optionAdapter?.setData(stockItems)
    }

    private fun setup(prodOptBarViewHelper: ImageBoxHelper,
                      prodStockAction: StockAction,
                      selectBoxPos: Int,
                      map: LinkedHashMap<String, OptionItem>,
                      onPdOptHeaderListener: OptionHeaderListener,
                      iReacting: OptionReacting?
    ) {
        this.selectBoxPos = selectBoxPos
        this.prodOptBarViewHelper = prodOptBarViewHelper
        this.prodStockAction = prodStockAction
        this.onPdOptHeaderListener = onPdOptHeaderListener
        // Option keys for this box in display order; initData keeps only these keys, in this
        // order.
        orderingInfo = prodStockAction.stockService.optionOrderingInfo[selectBoxPos]
        this.iReacting = iReacting
        optionItemMap = map
        filteredOptionMap = optionItemMap
        map.keys.forEach {
            stockItems.add(
                prodStockAction.getBaseStockItem(context, prodStockAction, map[it])
            )
        }
        optionAdapter = ImageOptionAdapter(this, prodOptBarViewHelper, prodStockAction, selectBoxPos, iReacting)
    }

    fun reset() {
        binding.tvOptionSubTitle.text = ""
        selectedHolder = null
        selectedPosition = -1
        selectedIdx = -1
    }

    /**
     * Returns true when the tapped holder becomes the selection, false when the tap is refused or
     * undoes the pick. Any box but the first refuses while the box before has nothing selected.
     * Any earlier holder is reset first, and a tap on the same position then clears all selection
     * here, so a second tap deselects. selectedIdx is not changed here.
     */
    fun checkParent(selectName: String, holder: ImageOptionHolder): Boolean {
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
        // Box 0 gets -1 and no previous view; box 3 reads entry 2. The entry is cast to
        // OptionView, so the list must hold views of that type.
        val previousViewIndex = if (selectBoxPos - 1 < 0) -1 else selectBoxPos - 1
        previousOptionView = if(previousViewIndex == -1) null else prodStockAction.optionViewList[previousViewIndex] as OptionView
    }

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

        // Rebuilt in orderingInfo order and dropping keys it lacks: orderingInfo [S, M, L] with
        // optionMap {L, S} gives {S, L}.
        filteredOptionMap = linkedMapOf()

        orderingInfo.forEach { key ->
            if (optionMap.containsKey(key)) {
                filteredOptionMap[key] = optionMap[key]!!
            }
        }

        // A cleared box shows the filtered options, in the same order as filteredOptionMap.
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

        // Runs on every call, so when box 0 picks, box 1 is undimmed while box 2 stays dimmed,
        // because box 1 was just cleared to -1 before box 2 checks it.
        updateDim()
    }

    override fun onSelectedSelectBox(selectBoxIdx: Int) {
        // An index of 0 or more leaves the list and subtitle as they are; -1 rebuilds the list and
        // clears them.
        initData(filteredOptionMap, selectBoxIdx)

        // Update Other View
        val lowerIdx = selectBoxPos + 1 // Update Other View 이며, 현재 선택된 컨트롤을 기점으로 이전, 이후로 나눕니다.
        val selectedOptionTitle = arrayOfNulls<String>(selectBoxPos + 1) // Other View 위해, 선택한 선택명만 임시 저장합니다.
        // For the box at position 1 of 3: entries 0 and 1 store their subtitles, then box 2 is
        // rebuilt from those two names and cleared with -1.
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

        // Only the last box reports, e.g. position 2 of 3 gives lowerIdx 3; the item at
        // selectedIdx in filteredOptionMap is sent, and isSalestr chooses the listener method.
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

    override fun getSelectedIdx(): Int = selectedIdx
}
