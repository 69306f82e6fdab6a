/*
 * A header box for one step of a chained product-option picker. It shows either a "select(group)"
 * prompt or the chosen option's name, and forwards taps to an OptionHeaderListener. initData
 * filters the given option map through this step's ordering list, writes the text and tags onto
 * the name view, and restyles it. A choice returns through onSelectedSelectBox, which
 * re-initializes this box, resets every later box from the names chosen so far and, on the last
 * step, reports the chosen item. setUp must run before initData because initData reads
 * orderingInfo and prodStockAction, and the secondary constructor calls them in that order.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import unnamed.BR
import kr.co.minolio.R
import unnamed.ImageBoxHelper
import unnamed.OptionHeaderListener
import unnamed.ProdOptionInfo as OptionItem
import unnamed.OptionReacting
import unnamed.OptionView
import unnamed.ProdType
import unnamed.SelectBoxListener
import unnamed.ProdOptHeaderBinding
import unnamed.ProductOptionAction as StockAction
import unnamed.ToastUtil
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Serves both as the displayed option view and as the select-box callback, so the listener
 * receives this instance as the target of a choice.
 */
class ProdOptHeaderTextSelectBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    OptionView, SelectBoxListener {

    private val binding: ProdOptHeaderBinding
    private lateinit var prodOptBarViewHelper: ImageBoxHelper
    private lateinit var prodStockAction: StockAction

    private lateinit var onPdOptHeaderListener: OptionHeaderListener
    /**
     * Zero-based step index of this box. Every per-step list in stockService and optionViewList is
     * indexed by it.
     */
    var selectBoxPosition = 0
        private set
    private var previousSelectBox: OptionView? = null
    lateinit var initName: String
        private set
    private lateinit var optionTxt: String
    private lateinit var groupTxt: String
    private lateinit var optionType: String

    lateinit var newOptionMap: LinkedHashMap<String, OptionItem>
        private set
    private lateinit var orderingInfo: ArrayList<String>

    /**
     * Index into newOptionMap of the chosen option, or -1 while nothing is chosen.
     */
    private var selectedIdx: Int

    var iReacting: OptionReacting? = null

    override fun getOptionTxt(): String = optionTxt

    override fun getSelectedIdx(): Int = selectedIdx

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_pd_opt_header_text_select_box,
            this, true
        )
        // Starts unselected, and every -1 check in this class means "no choice yet".
        selectedIdx = -1
    }

    constructor(
        context: Context,
        prodOptBarViewHelper: ImageBoxHelper,
        prodStockAction: StockAction,
        optionMap: LinkedHashMap<String, OptionItem>,
        selectBoxPos: Int,
        listener: OptionHeaderListener,
        iReacting: OptionReacting?
    ) : this(
        context
    ) {
        // Exposes this view to the inflated layout as its vm binding variable.
        binding.setVariable(BR.vm, this)

        setUp(
            prodOptBarViewHelper,
            prodStockAction,
            selectBoxPos,
            listener,
            iReacting
        )
        // Passing -1 makes the box show initName until a choice arrives.
        initData(optionMap, -1)
    }

    fun setUp(
        prodOptBarViewHelper: ImageBoxHelper,
        prodStockAction: StockAction,
        selectBoxPos: Int,
        listener: OptionHeaderListener,
        iReacting: OptionReacting?
    ) {
        this.prodOptBarViewHelper = prodOptBarViewHelper
        this.prodStockAction = prodStockAction
        selectBoxPosition = selectBoxPos
        onPdOptHeaderListener = listener
        this.iReacting = iReacting
        // All per-step lookups use selectBoxPos, so it must be a valid index into each
        // stockService list.
        optionType =
            prodStockAction.stockService.uitemOptnChoiTypeCd[selectBoxPos]
        groupTxt = prodStockAction.stockService.optionGroupNames[selectBoxPos]
        // If R.string.select reads "Select" and groupTxt is "Color", initName becomes
        // "Select(Color)".
        initName = String.format(
            "%s(%s)",
            context.getString(R.string.select),
            groupTxt
        )
        orderingInfo =
            prodStockAction.stockService.optionOrderingInfo[selectBoxPos] as ArrayList<String>
    }

    private fun updatePreviousSelectBox() {
        // Position 0 yields -1 and leaves previousSelectBox null; position 2 reads
        // optionViewList[1].
        val previousSelectBoxPos =
            if (selectBoxPosition - 1 < 0) -1 else selectBoxPosition - 1
        previousSelectBox =
            if (previousSelectBoxPos != -1) prodStockAction.optionViewList[previousSelectBoxPos] as OptionView else null
    }

    fun refreshNameStyle() {
        // 이전단계 셀렉트박스 선택값 업데이트
        updatePreviousSelectBox()

        // 선행 셀렉트 박스가 선택값이 없을때 컬러를 변경처리
        if( previousSelectBox != null && selectBoxPosition != 0 && previousSelectBox!!.selectedIdx == -1 ){
            // When the step before this one has no choice, this box gets grey text on the plain
            // background.
            binding.name
                .setBackgroundResource(R.drawable.shape_pd_search_box)
            binding.name
                .setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_969696
                    )
                )
        } else {
            binding.name
                .setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_222222
                    )
                )

            // With no choice here, a calc box that is not input-blocked has its user input reset,
            // and the name uses the _pd background variant.
            if (selectedIdx == -1) {
                val calcBoxLayout = prodStockAction.calcBoxLayout
                if( calcBoxLayout != null && !calcBoxLayout.isInputBlock){
                    calcBoxLayout.resetUserInputView()
                }
                binding.name
                        .setBackgroundResource(R.drawable.shape_pd_search_box_pd)
            } else {
                binding.name
                        .setBackgroundResource(R.drawable.shape_pd_search_box)
            }
        }
    }

    // 클릭에 대한 영역처리
    @Suppress("unused")
    fun clickOptionName(view: View) {

        // 이전 셀렉트 박스 선택값 업데이트
        updatePreviousSelectBox()

        // 선행 셀렉트 박스가 선택되지 않은 상태에서 클릭시 토스트 처리 및 클릭 차단
        if( previousSelectBox != null && selectBoxPosition != 0 && previousSelectBox!!.selectedIdx == -1 ){
            // Shows the step-by-step toast and returns before any log is sent or the listener is
            // called.
            ToastUtil.showPDToastNormal(context.getString(R.string.option_toast_select_step_by_step_option))
            return
        }

        // Option type "30" sends the calendar label with mode 2; any other type sends the dropdown
        // label with mode 0.
        val (componentAssistiveLabel, mode) = if (optionType == "30") "달력형_상세레이어" to 2 else "드롭다운_상세레이어" to 0

        // 상세 클릭 로그 전송
        prodOptBarViewHelper.sendReacting(
            "t00060",
            "00006_000000013",
            "text",
            null,
            "tarea_addt_val",
            componentAssistiveLabel,
            null,
            "${componentAssistiveLabel}_클릭"
        )

        // The tags read here are the ones initData sets on binding.name. A view without the
        // init-name tag makes the String cast fail on null.
        onPdOptHeaderListener.onSelectBoxTab(
            selectBoxPosition,
            selectedIdx,
            view.getTag(R.id.selectbox_init_name) as String,
            view.getTag(R.id.selectbox_data),
            this,
            mode
        )
    }

    /**
     * Uses the same "30" check that clickOptionName uses to choose mode 2.
     */
    val isCalendarType: Boolean
        get() = optionType == "30"

    @Suppress("unused")
    fun getSpaceTop(): View {
        return binding.spaceTop
    }

    /**
     * This is the view that carries the selectbox tags written in initData.
     */
    fun getTvOptionName(): TextView {
        return binding.name
    }

    override fun initData(
        optionMap: LinkedHashMap<String, OptionItem>,
        position: Int
    ) {
        // Any position, including -1, is stored before the map is rebuilt.
        selectedIdx = position
        newOptionMap = LinkedHashMap()

        // Keeps only ids that appear in both orderingInfo and optionMap, in orderingInfo's order.
        // For example, ordering [c, a] with map {a, b, c} gives {c, a}, and b is dropped.
        for (itemId in orderingInfo) {
            if (optionMap.containsKey(itemId)) {
                (newOptionMap as MutableMap<String, OptionItem?>)[itemId] = optionMap[itemId]
            }
        }

        if (selectedIdx < 0) {
            optionTxt = initName
        } else {
            optionTxt =
                prodStockAction.getOptionNameUsingIndex(newOptionMap, selectedIdx)
            // On the last step of a product that is not CALCULATE_ITEM, the base stock item's
            // selectBoxLastItemName replaces the name when it is non-null.
            if (prodStockAction.stockService.prodType != ProdType.CALCULATE_ITEM
            ) {
                if (prodStockAction.stockService.optionSelectBoxCount == selectBoxPosition + 1) {
                    val optionItem =
                        prodStockAction.getOptionItemUsingIndex(newOptionMap, selectedIdx)
                    if (optionItem != null) {
                        optionTxt = prodStockAction.getBaseStockItem(
                            context,
                            prodStockAction,
                            optionItem
                        )?.selectBoxLastItemName ?: optionTxt
                    }
                }
            }
        }

        // 접근성 - ContentDescription 추가
        binding.rootView.contentDescription = optionTxt

        binding.name.text = optionTxt
        binding.name.setTag(R.id.selectbox_init_name, initName)
        // Holds one entry per key, in newOptionMap order and possibly null, so list positions line
        // up with selectedIdx.
        val infoList = ArrayList<Any?>()

        for (key in newOptionMap.keys) {
            infoList.add(
                prodStockAction.getBaseStockItem(
                    context,
                    prodStockAction,
                    newOptionMap[key]
                )
            )
        }

        binding.name.setTag(R.id.selectbox_data, infoList)
        binding.name.setTag(
            R.id.selectbox_optnbar_info,
            prodStockAction.stockService.optnBarInfo
        )

        // Styling depends on the selectedIdx just set, so it runs last.
        refreshNameStyle()
    }

    /**
     * The data argument is ignored, and only the index is used.
     */
    override fun onSelectedSelectBox(index: Int, data: Any?) = onSelectedSelectBox(index)

    override fun onSelectedSelectBox(pos: Int) {
        // Rebuilding from newOptionMap keeps the same keys, because they are already filtered and
        // in order.
        initData(newOptionMap, pos)
        // Sized to hold the texts of this step and every earlier step.
        val optionNamesArray = arrayOfNulls<String>(
            selectBoxPosition + 1
        )

        val uSize = prodStockAction.stockService.optionSelectBoxCount
        for (i in 0 until uSize) {
            val optionView = prodStockAction.optionViewList[i] as OptionView
            // Boxes up to and including this one contribute their current text. Each later box is
            // re-initialized unselected with the option map derived from those names.
            if (i <= selectBoxPosition) {
                optionNamesArray[i] = optionView.optionTxt
            } else {
                val optionItemMap =
                    prodStockAction.stockService.getOptionItemMap(optionNamesArray)
                optionView.initData(optionItemMap, -1)
            }
        }

        // Only the last step, and only with a real selection, reports its item. isSalestr decides
        // which listener method receives it.
        if (selectBoxPosition + 1 == prodStockAction.stockService.optionSelectBoxCount) {
            if (selectedIdx >= 0) {
                if (prodStockAction.stockService.isSalestr) {
                    onPdOptHeaderListener.onSelectedSalestrOptionItem(
                        prodStockAction.getOptionItemUsingIndex(newOptionMap, selectedIdx)
                    )
                } else {
                    onPdOptHeaderListener.onSelectedOptionItem(
                        prodStockAction.getOptionItemUsingIndex(newOptionMap, selectedIdx)
                    )
                }
            }
        }

    }

}
