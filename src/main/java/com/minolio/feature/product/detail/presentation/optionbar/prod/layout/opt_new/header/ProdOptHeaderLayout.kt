/*
 * Builds the vertical header of a product option bar, choosing its child views by the product type
 * held in the stock action's stock service. Pack items get one pack view. Every other type gets an
 * optional freebie box, one select box per option group, a quantity-input box for calculate items,
 * and add-on component boxes grouped by store number. Each view created is also recorded in lists
 * or a map on the stock action, and the remove, reset and has methods find views only through
 * those records. freebieViewIndex keeps the freebies at the top so option boxes are inserted right
 * after them.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptList
import com.minolio.feature.product.detail.data.entity.detail.base.PDFreebieItem
import com.minolio.feature.product.detail.presentation.optionbar.common.view.title.CommonTitleBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.cmpt.ProdOptHeaderCmptTextSelectBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.dropdown.ProdOptHeaderDropDownBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.packitem.ProdOptHeaderPackItem
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.simple.ProdOptHeaderSimpleBox
import unnamed.ColorState
import unnamed.KeyboardDetector
import unnamed.OnPdHelperListener as OnPdOptBarListener
import unnamed.OptionBarPresenter
import unnamed.Pair2
import unnamed.ProdOptionBarViewHelper
import unnamed.ProdOptionInfo
import unnamed.ProductOptionAction as ProdOptionListController
import unnamed.ProdType
import unnamed.ItemViewType
import unnamed.StringResourceIds
import unnamed.getOptionGroupUiData
import unnamed.getOptionGroupUiDataByCmpt
import unnamed.getOptionItemMap
import unnamed.getStockUItemList

class ProdOptHeaderLayout : LinearLayout {

    private lateinit var prodOptBarViewHelper: ProdOptionBarViewHelper

    private lateinit var prodStockAction: ProdOptionListController

    private lateinit var prodType: ProdType

    private var freebieAdded: Boolean = false
    /**
     * Index of the last freebie child, or -1 when there is none. Freebies fill children
     * 0..freebieViewIndex, and option boxes are positioned relative to this value.
     */
    private var freebieViewIndex: Int = -1

    private var keyboardDetector: KeyboardDetector? = null
    private lateinit var onPdOptBarListener: OnPdOptBarListener

    /**
     * Only the six-argument constructor sets the lateinit dependencies that the other methods
     * read.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Dependencies are set before setupByProdType because it reads prodType and prodStockAction.
     */
    constructor(
        context: Context,
        prodOptBarViewHelper: ProdOptionBarViewHelper,
        pdStockAction: ProdOptionListController,
        siteNo: String,
        keyboardDetector: KeyboardDetector?,
        listener: OnPdOptBarListener
    ) : this(
        context
    ) {

        // Children stack in insertion order, which the index arithmetic for freebie and option
        // boxes relies on.
        orientation = LinearLayout.VERTICAL

        //스톡 의존 함수 선행
        setStockDependencies(
            prodOptBarViewHelper,
            pdStockAction,
            keyboardDetector, listener
        )
        //상품 유형별 헤더 세팅
        setupByProdType(siteNo)
    }

    /**
     * 스톡관련 의존성 값 세팅
     */
    private fun setStockDependencies(
        prodOptBarViewHelper: ProdOptionBarViewHelper,
        pdStockAction: ProdOptionListController,
        keyboardDetector: KeyboardDetector?,
        onPdOptBarListener: OnPdOptBarListener
    ) {
        this.prodOptBarViewHelper = prodOptBarViewHelper
        this.prodStockAction = pdStockAction
        // A null product type falls back to UNIT, so it takes the non-pack branch.
        prodType = pdStockAction.stockService.prodType ?: ProdType.UNIT
        this.keyboardDetector = keyboardDetector
        this.onPdOptBarListener = onPdOptBarListener
    }


    /**
     * 상품 유형별 헤더 세팅
     */
    private fun setupByProdType(siteNo: String) {

        // Order inside the else branch sets the layout order: freebie first, then option boxes,
        // then the calc box, then add-on components appended at the end.
        when (prodType) {

            //*****************************************
            //패킹 상품
            //*****************************************
            ProdType.PACK_ITEM -> {
                addPackItem()
            }

            //*****************************************
            //일반 상품 & 견적 상품
            //*****************************************

            else -> {

                //프리 기프트 상품 뷰(우선 순위 재고 있는 아이템)
                addFirstFreebie()

                //옵션 셀렉트 박스 추가(유형1)
                addOptionSelectBoxes(true)

                //유저 입력 뷰 추가
                addCalcBox(siteNo)

                //추가 구성상품 뷰 추가
                makeCmptSelectBox(
                    prodStockAction.stockService.item?.salestrNm,
                    prodStockAction.stockService.item?.salestrNo,
                    prodStockAction.stockService.cmptList
                )
            }

        }
    }

    /**
     * 수량 계산 상품 뷰 추가
     */
    fun addCalcBox(siteNo: String) {
        // The calc box is created only for CALCULATE_ITEM. It is stored on the stock action so
        // requestCalcEdt and resetCalcEdt can reach it later.
        if (prodType == ProdType.CALCULATE_ITEM) {
            prodStockAction.calcBoxLayout = ProdOptHeaderUserInputCalcBox(
                context,
                helper = prodOptBarViewHelper,
                prodStockAction, siteNo, keyboardDetector, onPdOptBarListener
            ).also {
                addView(it)
            }
        }
    }

    /**
     * 주문 가능한 첫번째 증정품 박스 추가
     */
    fun addFirstFreebie() {
        // Only the first entry of frebieItemList is checked. If that entry is sold out, no freebie
        // is added, even if later entries are available.
        prodStockAction.stockService.run {
            freebie?.let {
                if (it.isFrebie.equals("Y", true)) {
                    if (frebieItemList.size > 0) {
                        frebieItemList[0].let {
                            if (!it.soldOut.equals("Y", true)) {
                                makeFreebieView(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 옵션 셀렉트 박스 추가
     */
    fun addOptionSelectBoxes(firstExpand: Boolean = false) {

        prodStockAction.stockService.run {

            // The map from the no-argument call serves group 0. Box-type groups after group 0
            // fetch their own map by position.
            var _optionItemMap = getOptionItemMap()
            // Indexes groupDataList up to optionSelectBoxCount, so that list must hold at least
            // that many groups.
            for (posGroup in 0 until optionSelectBoxCount) {

                val group = groupDataList[posGroup]

                // Choice type "20" produces a box-style selector, and any other value produces a
                // drop-down.
                when (group.choiceType) {

                    "20" -> {
                        //박스형 셀렉트
                        if (posGroup > 0) {
                            _optionItemMap = getOptionItemMap(posGroup)
                        }

                        //보여지는 순서는 해당 index값 기준
                        ProdOptHeaderSimpleBox(context).let {

                            // Display type "40" shows images, "30" shows color chips, and any
                            // other value shows text.
                            it.setType(when (group.expsrType) {
                                "40" -> ItemViewType.IMAGE
                                "30" -> ItemViewType.COLOR_CHIP
                                else -> ItemViewType.TEXT
                            })

                            it.setData(it.context.getOptionGroupUiData(
                                posGroup,
                                group,
                                _optionItemMap,
                                prodStockAction
                            ))
                            it.optBarViewHelper = prodOptBarViewHelper
                            // actionHelper is read when the lambda runs, not when it is created,
                            // so a presenter assigned after construction still receives events.
                            // While it is null, events are dropped.
                            it.intent = { action ->
                                actionHelper?.processIntent(action, it)
                            }
                            it.effect = { effect ->
                                actionHelper?.processEffect(effect, it)
                            }
                            // With one freebie (index 0), group 0 goes to child 1 and group 2 to
                            // child 3. With no freebie (index -1), group n goes to child n.
                            val pos = if (freebieViewIndex >= 0) {
                                freebieViewIndex + posGroup + 1
                            } else {
                                posGroup
                            }
                            addView(it, pos)
                            prodStockAction.optionViewList.add(it)
                        }
                    }

                    //셀렉트 옵션 버튼 내부 옵션 explode 유형
                    else -> {

                        ProdOptHeaderDropDownBox(context).let {

                            // Drop-downs use optionMap instead of the per-group map and pass
                            // firstExpand, which is true only on the initial build and false when
                            // resetOptionSelectBox rebuilds.
                            it.setData(it.context.getOptionGroupUiData(
                                posGroup,
                                group,
                                optionMap,
                                prodStockAction,
                                firstExpand
                            ))
                            it.optBarViewHelper = prodOptBarViewHelper
                            it.intent = { action ->
                                actionHelper?.processIntent(action, it)
                            }
                            it.effect = { effect ->
                                actionHelper?.processEffect(effect, it)
                            }
                            // Items for this group are built on demand from whatever map the box
                            // passes in, using its group position.
                            it.getOptionList = { itemMap ->
                                it.context.getStockUItemList(itemMap, prodStockAction, posGroup)
                            }
                            val pos = if (freebieViewIndex >= 0) {
                                freebieViewIndex + posGroup + 1
                            } else {
                                posGroup
                            }

                            addView(it, pos)
                            prodStockAction.optionViewList.add(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * 추가 구성 상품 셀렉트 박스 추가(초기화)
     */
    fun makeCmptSelectBox(
        salestrNm: String?,
        salestrNo: String?,
        cmptList: ArrayList<PDCmptList>?
    ) {
        // A null or empty component list adds no views and creates no map entry.
        cmptList?.let {

            if (cmptList.isNotEmpty()) {

                CommonTitleBox(context).let { titleContainer ->

                    val title = if (prodStockAction.stockService.isDeptProd && !salestrNm.isNullOrEmpty()) {


                        "[${salestrNm}] ${
                            titleContainer.context.getString(
                                StringResourceIds.add_cmpt_item_title
                            )
                        }"
                    } else {

                        titleContainer.context.getString(
                            StringResourceIds.add_cmpt_item_title
                        )
                    }
                    titleContainer.setData(title)

                    addView(titleContainer)

                    //맨처음 그려지는 텍스트셀렉트 박스들
                    val data = ArrayList<ProdOptHeaderCmptTextSelectBox>()

                    // Components whose UI data comes back null are skipped. The data list can
                    // therefore be shorter than cmptList, and its positions can differ from the
                    // component indexes.
                    cmptList.forEachIndexed { index, cmpt ->

                        context.getOptionGroupUiDataByCmpt(
                            index, cmpt,
                            salestrNo,
                            salestrNm,
                            prodStockAction
                        )?.let { iv ->

                            data.add(
                                ProdOptHeaderCmptTextSelectBox(context).apply {

                                    setData(iv)
                                    optBarViewHelper = prodOptBarViewHelper
                                    intent = { action ->
                                        actionHelper?.processIntent(action, this)
                                    }
                                    effect = { effect ->
                                        actionHelper?.processEffect(effect, this)
                                    }
                                    // Component boxes are appended after everything added so far.
                                    this@ProdOptHeaderLayout.addView(this)
                                }
                            )
                        }
                    }

                    // A null store number is stored under "", the same key hasCmptSelectBox and
                    // resetCmptSelectBox use for null.
                    prodStockAction.cmptViewMap[salestrNo ?: ""] = Pair2(titleContainer, data)
                }
            }
        }
    }

    /**
     * 증정품 박스 추가
     */
    fun makeFreebieView(item: PDFreebieItem) {

        // freebieViewIndex is raised before insertion, so the first freebie lands at child 0 and
        // the second at child 1.
        if (!"Y".equals(item.soldOut, true)) {

            freebieAdded = true
            freebieViewIndex++

            ProdOptHeaderFreebieBox(
                context,
                prodStockAction,
                item
            ).let {
                addView(it, freebieViewIndex)
                prodStockAction.freebieViewList.add(it)
            }
        }
    }

    /**
     * 추가 구성 상품 제거
     * @param salestrNo 판매점 번호
     */
    fun removeCmptSelectBox(salestrNo: String) {

        // The key is used as given. An entry stored under "" for a null store number is removed
        // only when "" is passed.
        val prodView = prodStockAction.cmptViewMap[salestrNo]

        prodView?.let {

            val titleBoxView = it.first
            val items = it.second

            titleBoxView.also {
                removeView(it)
            }

            items.forEach {
                removeView(it)
            }

            prodStockAction.cmptViewMap.remove(salestrNo)
        }
    }

    /**
     * 증정품 뷰 제거
     * @param salestrNo 판매점 번호
     */
    fun removeFrebieView(salestrNo: String) {
        prodStockAction.freebieViewList.run {

            // Store numbers are compared case-insensitively. Each removed view lowers
            // freebieViewIndex so later option-box positions still follow the remaining freebies.
            // The views are removed from the list only after the loop, so the list is not changed
            // while it is being iterated.
            val items = filter { salestrNo.equals(it?.saleStrNo, true) }
            forEach {

                if (items.contains(it)) {
                    removeView(it)
                    freebieViewIndex--
                }
            }
            removeAll(items)
        }
    }

    /**
     * 유저 입력 EditText 뷰에 포커스 요청 함수
     */
    fun requestCalcEdt(selectBoxOptionItem: ProdOptionInfo?) {

        // The caller's option is copied into a new ProdOptionInfo through setData, and null clears
        // the selection. The calc box is then shown with autoClickType set.
        prodStockAction.selectedOptionItemByCalc = selectBoxOptionItem?.let {
            ProdOptionInfo().apply {
                setData(it)
            }
        }

        //수량 계산 박스 호출
        prodStockAction.calcBoxLayout?.showUserInputView(autoClickType = true)
    }

    /**
     * 수량 계산 박스 리셋
     */
    fun resetCalcEdt() {
        // Does nothing when no calc box was created, meaning the product is not a calculate item.
        prodStockAction.calcBoxLayout?.resetUserInputView()
    }

    /**
     * 추가 구성 상품 셀렉트 박스 선택 해제뷰 전체
     */
    fun resetCmptSelectBox() {
        // The state is computed once and applied to every component box in every store group.
        val state = getCmptDropDownState()
        prodStockAction.cmptViewMap.forEach {
            it.value.second.forEach {
                it.resetView(state)
            }
        }
    }


    /**
     * Component boxes are shown disabled while optionCountInUserOptionItem is zero and default
     * otherwise.
     */
    private fun getCmptDropDownState(): ColorState =
        if (prodStockAction.optionCountInUserOptionItem == 0) ColorState.DISABLED else ColorState.DEFAULT

    /**
     * 추가 구성 상품 선택 해제처리
     */
    fun resetCmptSelectBox(
        salestrNo: String?,
        selectBoxPos: Int
    ) {
        // selectBoxPos indexes the created-box list for the store, which may differ from the
        // component index. An unknown store or an out-of-range position does nothing.
        prodStockAction.cmptViewMap.get(salestrNo ?: "")?.let {
            it.second.getOrNull(selectBoxPos)?.run {
                resetView(getCmptDropDownState())
            }
        }
    }

    /**
     * 옵션 셀렉트 박스 선택 해제처리
     */
    fun resetOptionSelectBox() {
        // Pack products are rebuilt from scratch, and addPackItem reports a sum of 1 again. Other
        // types remove and rebuild only the option boxes, leaving freebies, the calc box and
        // components in place.
        when (prodType) {

            //패킹 상품
            ProdType.PACK_ITEM -> {
                removeAllViews()
                prodStockAction.packChildItemViewList.clear()
                addPackItem()
            }

            else -> {
                prodStockAction.optionViewList.forEach {
                    // freebieViewIndex is unchanged here, so the rebuilt boxes are reinserted
                    // right after the freebies.
                    removeView(it as ViewGroup)
                }
                prodStockAction.optionViewList.clear()
                addOptionSelectBoxes()
            }

        }
    }


    /***********************************
     * 패킹 상품
     ***********************************/
    private fun addPackItem() {
        val optionItemMap = prodStockAction.stockService.getOptionItemMap()
        addView(
            ProdOptHeaderPackItem(
                context,
                prodStockAction,
                optionItemMap,onPdOptBarListener
            )
        )
        // The listener is told the pack sum is 1 each time the pack view is added, both on first
        // build and on reset.
        onPdOptBarListener.onSumPackItem(1)
    }

    /**
     * Target of every child box's intent and effect lambdas. It may be set after construction
     * because the lambdas read it at call time.
     */
    var actionHelper: OptionBarPresenter? = null

    var updateLayout: () -> Unit = {}

    /**
     * Null is mapped to "", matching how makeCmptSelectBox stores keys.
     */
    fun hasCmptSelectBox(salestrNo: String?): Boolean {
        prodStockAction.cmptViewMap.keys.forEach {
            if (it == (salestrNo ?: ""))
                return true
        }
        return false
    }

    /**
     * Matching is case-insensitive. A null salestrNo matches only views whose saleStrNo is also
     * null.
     */
    fun hasFreebieView(salestrNo: String?): Boolean {
        prodStockAction.freebieViewList.forEach {
            if (salestrNo.equals(it?.saleStrNo, true))
                return true
        }
        return false
    }

}
