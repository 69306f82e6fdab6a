/*
 * Shows one option group as a title, a subtitle and a flow-wrapped list of option values, with a
 * dim overlay while the group is disabled. The group's data is kept in the root view's tag:
 * setData stores it and gives its option list to the adapter, updateView reads it again, and the
 * selection getters derive their values from it. A tap on a value goes from the adapter to
 * handleSelect, which either raises a toast through effect or sends an UpdateOptionAction through
 * intent. Both callbacks do nothing until the host assigns them.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.simple

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tool.layoutmanager.fv.FlowLayoutManager
import kotlin.math.roundToInt
import unnamed.SelectionAction as GroupEvent
import unnamed.OptionGroupUiData as GroupUiData
import unnamed.ProductItemInfo as ItemPosition
import unnamed.ItemViewType
import unnamed.KeyInRecomWordAdapter
import unnamed.ProductDetailView as OptionBarLayout
import unnamed.OptionHeaderBinding
import unnamed.GroupOptionView as OptionSelectBox
import unnamed.ColorState as OptionState
import unnamed.BaseOptionItem as OptionValueItem
import unnamed.ToastOption
import unnamed.UiEffect
import unnamed.getDefaultDtlInfo
import unnamed.sendReacting

class ProdOptHeaderSimpleBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), OptionSelectBox {

    private val binding: OptionHeaderBinding = OptionHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // Taps are ignored while no group data is set, only OptionValueItem selections are
        // handled, and the index i is not used.
        fun handleSelect(box: ProdOptHeaderSimpleBox, i: Int, select: ItemPosition) {
            val optVal = box.getGroupUiData() ?: return
            when (select) {
                is OptionValueItem -> {
                    when (optVal.uiState.state) {
                        // A disabled group does not change its selection; the user is asked to
                        // choose the previous step's option first.
                        OptionState.DISABLED -> {
                            box.effect(UiEffect.ShowToast(ToastOption.SelectPrevStepOption))
                        }

                        else -> {
                            // Sold-out values are dropped silently, with no toast, no event and no
                            // intent.
                            if (!select.isSoldOut) {
                                // The reacting event is sent only when the host has set
                                // optBarViewHelper.
                                box.optBarViewHelper?.let { optionBar ->
                                    optionBar.sendReacting("t00060", getDefaultDtlInfo(unitTextValue = "간편보기_선택"))
                                }
                                box.intent(
                                    GroupEvent.UpdateOptionAction(
                                        group = optVal, select = select
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        private fun defaultIntent(it: GroupEvent) {}
        private fun defaultEffect(it: UiEffect) {}
    }

    var optBarViewHelper: OptionBarLayout? = null

    var intent: (GroupEvent) -> Unit = ::defaultIntent
    var effect: (UiEffect) -> Unit = ::defaultEffect

    override fun onSelectedSelectBox(index: Int, data: Any?) {

    }

    override val selectedIdx: Int
        get() {
            // Reports the group's depth when it has a selected option, and -1 when nothing is
            // selected or no data is set.
            val select = getGroupUiData()?.let { if (it.selectOption == null) null else it }
            return select?.depth ?: -1
        }

    override val optionTxt: String
        get() = getGroupUiData()?.selectOptionName ?: ""

    override fun getGroupUiData(): GroupUiData? {
        // Any tag that is not GroupUiData, including null, counts as no data.
        return when (val v = binding.root.tag) {
            is GroupUiData -> {
                v
            }

            else -> {
                null
            }
        }
    }

    fun setData(data: GroupUiData) {
        binding.root.tag = data
        binding.rootView.contentDescription = data.groupName
        binding.tvOptionTitle.text = data.groupName
        // The subtitle starts empty; updateView later fills it with the selected option's name.
        binding.tvOptionSubTitle.text = ""
        binding.viewDim.visibility = when (data.uiState.state) {
            OptionState.DISABLED -> VISIBLE
            else -> GONE
        }
        // The adapter is created in init, so after construction this call reaches it.
        optionAdapter?.setData(data.optionList)
    }

    fun setType(type: ItemViewType) {
        optionAdapter?.let { adapter ->
            adapter.type = type
        }
    }

    override fun updateView() {
        val groupUiData = getGroupUiData() ?: return
        binding.tvOptionSubTitle.text = groupUiData.selectOptionName
        binding.viewDim.visibility = when (groupUiData.uiState.state) {
            OptionState.DISABLED -> VISIBLE
            else -> GONE
        }
        optionAdapter?.setData(groupUiData.optionList)
    }


    /**
     * This declaration must stay above the init block: Kotlin runs property initializers and init
     * blocks in textual order, so a null initializer placed below would clear the adapter that
     * init creates.
     */
    private var optionAdapter: KeyInRecomWordAdapter? = null
    init {
        binding.rvOptions.let { rvOptions ->
            val lm = FlowLayoutManager().also { lm ->
                lm.horizontalGap = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
                ).roundToInt()
                lm.verticalGap = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
                ).roundToInt()
            }
            rvOptions.layoutManager = lm
            optionAdapter = KeyInRecomWordAdapter { i, select ->
                ProdOptHeaderSimpleBox.handleSelect(this@ProdOptHeaderSimpleBox, i, select)
            }
            rvOptions.adapter = optionAdapter
        }
    }
}
