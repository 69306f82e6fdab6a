/*
 * Vertical stack of deal dropdown boxes: a product-group box built once by the helper constructor,
 * and a component-option box that is added, replaced or removed as the selection changes. Both
 * boxes are registered on the shared DealOptionManager as productSelectView and optionSelectView,
 * and the remove and reset methods find them there. Box intents and effects are sent to
 * optionBarHelper, which is read only when an event fires. selectOption and resetDealSelectBox
 * turn an index into a DealProductClick intent or fall back to the callbacks.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header.dropdown.DealOptHeaderDropDownBox
import unnamed.ColorState
import unnamed.DealOptionBarActionHelper
import unnamed.DealOptionCallback
import unnamed.DealOptionManager
import unnamed.ParamFunction
import unnamed.ProductDetailView
import unnamed.SelectionAction
import unnamed.getDealOptionGroupUiData
import unnamed.getDealProductGroupUiData
import unnamed.resetGroupUiData

class DealOptHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Order matters: dependencies must be stored before setUpProductSelectBox, because it reads
     * dealStockAction and dealOptBarViewHelper. The plain XML constructor leaves these lateinit
     * fields unset.
     */
    constructor(context: Context, helper: ProductDetailView, dealStockAction: DealOptionManager, listener: DealOptionCallback) : this(context) {
        setPropertyValues()
        this.setDependencies(helper, dealStockAction, listener)
        setUpProductSelectBox()
    }

    private lateinit var dealOptBarViewHelper: ProductDetailView
    lateinit var dealStockAction: DealOptionManager
    private lateinit var onDealOptBarListener: DealOptionCallback
    /**
     * It is assigned from outside after construction, and the box lambdas read it when an event
     * fires, so events raised while it is null are dropped.
     */
    var optionBarHelper: DealOptionBarActionHelper? = null

    private fun setPropertyValues() {
        orientation = VERTICAL
    }

    private fun setDependencies(
        optBarViewHelper: ProductDetailView,
        dealOptionManager: DealOptionManager,
        onDealOptBarListener: DealOptionCallback
    ) {
        this.dealOptBarViewHelper = optBarViewHelper
        this.dealStockAction = dealOptionManager
        this.onDealOptBarListener = onDealOptBarListener
    }

    private fun setUpProductSelectBox() {

        addProductSelectBox()
    }

    //todo. 딜용
    private fun addProductSelectBox() {
        // When there is no group data, no product box is added and productSelectView keeps its
        // previous value.
        val groupUiData = getDealProductGroupUiData(context, dealStockAction)
        if (groupUiData != null) {
            val productSelectView = DealOptHeaderDropDownBox(context).apply {
                setData(groupUiData)
                optBarViewHelper = this@DealOptHeaderLayout.dealOptBarViewHelper
                // Inside apply, this is the dropdown box, so the box passes itself as the view the
                // intent acts on.
                intent = ParamFunction { optionBarHelper?.processIntent(it, this) }
                effect = ParamFunction { optionBarHelper?.processEffect(it) }
            }
            addView(productSelectView)
            dealStockAction.productSelectView = productSelectView
        }
    }

    // 딜용
    fun makeCmptOptionSelectBox(itemId: String?, expand: Boolean = false) {
        // Removing first keeps at most one option box in both the layout and
        // dealStockAction.optionSelectView.
        removeCmptOptionSelectBox()

        val groupUiData = getDealOptionGroupUiData(context, itemId, dealStockAction, expand)
        if (groupUiData != null) {
            val optionSelectView = DealOptHeaderDropDownBox(context)
                .apply {
                    setData(groupUiData)
                    optBarViewHelper = this@DealOptHeaderLayout.dealOptBarViewHelper
                    intent = ParamFunction { optionBarHelper?.processIntent(it, this) }
                    effect = ParamFunction { optionBarHelper?.processEffect(it) }
                }
            addView(optionSelectView)
            // Registering the box lets removeCmptOptionSelectBox and resetCmptOptionSelectBox find
            // it later.
            dealStockAction.optionSelectView = optionSelectView

            // 선택박스 내 옵션선택 되도록 Focusing 처리
            optionSelectView.actionGroupFocusAccessibility()
        }
    }

    fun removeCmptOptionSelectBox() {
        val optionSelectView = dealStockAction.optionSelectView
        if (optionSelectView != null) {
            removeView(optionSelectView)
            dealStockAction.optionSelectView = null
        }
    }

    // 옵션 변경이 없으면 선택 inActive 처리한다.
    fun resetCmptOptionSelectBox() {
        dealStockAction.optionSelectView?.onSelectedSelectBox(-1)
    }

    /**
     * 딜로 접속시 자세히보기 선택 클릭
     */
    fun resetDealSelectBox() {
        // An index of -1 makes the overload take its no-unit branch: reset the product box and
        // notify the listener.
        resetDealSelectBox(-1)
    }

    /**
     * 특정 상품 상세로 접속시 (아이템에 해당하는 단품 선택한상태로)
     * @param index 상품 그룹의 아이템에 해당되는 index (pdGrpItm)
     *        단품이 없을경우 -1을 설정한다.
     * @param openOptionBar  OnCheckedDeal 상태 설정 콜백함수
     */
    fun selectOption(index: Int, openOptionBar: () -> Unit = {}) {
        // With a negative index the boxes are not touched, and the callback runs at once.
        if (index < 0) {
            // 하나일때 OnCheckedDeal
            openOptionBar.invoke()
            return
        }

        // 상품 그룹이 있는경우 선택박스 설정
        dealStockAction.productSelectView?.let { productSelectView ->
            val groupViewData = productSelectView.groupUiData
            if (groupViewData != null) {
                // An option the group already has selected wins over the index. optionList[index]
                // is used only when nothing is selected, and an out-of-range index gives null.
                var optionItem = groupViewData.selectOption?.dealSelectBoxOptionItem
                if (optionItem == null) {
                    optionItem = groupViewData.optionList.getOrNull(index)?.dealSelectBoxOptionItem
                }

                if (optionItem != null) {
                    // The group is marked SELECTED before dispatching. openOptionBar is passed as
                    // the action's completion callback rather than called here.
                    groupViewData.uiState.state = ColorState.SELECTED
                    optionBarHelper?.let { helper ->
                        helper.processIntent(
                            SelectionAction.DealProductClick(
                                groupViewData,
                                optionItem,
                                true,
                            ) { openOptionBar.invoke() },
                            dealStockAction.productSelectView
                        )

                        // Returning here stops openOptionBar from also running directly below. If
                        // optionBarHelper is null, control falls through and the callback runs at
                        // once.
                        return@selectOption
                    }
                }
            }
        }

        // 그룹상품이 없거나 있는 상품정보 찾을수 없을때 OnCheckedDeal
        openOptionBar.invoke()
    }

    /**
     * @param pos 상품 그룹의 아이템에 해당되는 index
     *            단품이 없을경우 -1을 설정한다.
     */
    fun resetDealSelectBox(pos: Int, bSelectedByUser: Boolean = false, openOptionBar: (() -> Unit)? = null) {
        // Both branches start without a component-option box.
        removeCmptOptionSelectBox()

        // A negative pos resets the product box to SELECTED, clears the option box via the
        // listener and clears the sold-out state. openOptionBar is not called on this path.
        if (pos < 0) {
            val productSelectView = dealStockAction.productSelectView
            if (productSelectView != null) {
                productSelectView.resetGroupUiData(ColorState.SELECTED)
            }
            onDealOptBarListener.onRemoveCmptOptionSelectBox()
            onDealOptBarListener.setMainOptionBarSoldOut(false, pos)
        } else {
            // 상품 그룹이 있는경우 선택박스 설정
            dealStockAction.productSelectView?.let { productSelectView ->
                val groupViewData = productSelectView.groupUiData
                if (groupViewData != null) {
                    // Unlike selectOption, only pos is used here and any existing selection is
                    // ignored. A missing box, missing data or out-of-range pos does nothing, and
                    // openOptionBar is not called.
                    val optionItem = groupViewData.optionList.getOrNull(pos)?.dealSelectBoxOptionItem
                    if (optionItem != null) {
                        optionBarHelper?.processIntent(
                            SelectionAction.DealProductClick(
                                groupViewData,
                                optionItem,
                                bSelectedByUser,
                            ) { openOptionBar?.invoke() },
                            dealStockAction.productSelectView
                        )
                    }
                }
            }
        }
    }
}
