/*
 * Builds the option bar footer as a vertical stack from the stock item: a titled list of user
 * input boxes, one per itemOrdOptnList entry, and then a titled hope-shipping-day box when the
 * item allows it. stockAction and optBarViewHelper are lateinit and must be set before
 * refreshFooter, which is why the secondary constructor calls setDependencies first. Each title
 * and box pair is stored on stockAction for other code to reach. resetOptionSelectBox clears those
 * pairs and all child views before rebuilding.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox
import com.minolio.feature.product.detail.presentation.optionbar.common.view.title.CommonTitleBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer.hope.ProdOptFooterHopeShppBox
import unnamed.KeyboardDetector
import unnamed.KeyboardListener
import unnamed.OnPdHelperListener as OnPdOptFooterListener
import unnamed.OptionBarPresenter
import unnamed.OptionUiDataMapper
import unnamed.Pair2
import unnamed.ProdOptionBarViewHelper
import unnamed.ProductOptionAction
import unnamed.StringResourceIds
import unnamed.StringUtils2

class ProdOptFooterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var optBarViewHelper: ProdOptionBarViewHelper
    private lateinit var stockAction: ProductOptionAction
    private var keyboardDetector: KeyboardDetector? = null
    private lateinit var footerListener: OnPdOptFooterListener // 옵션박스 리스너
    /**
     * It is read when the hope box emits an event, not when the box is built, so setting it later
     * still works; while it is null, events are dropped.
     */
    var actionHelper: OptionBarPresenter? = null

    // The input boxes report the keyboard as a KeyboardListener; it is handed on to the bar.
    private val keyboardListener = object : KeyboardListener {
        override fun onShowKeyboard(position: Int, keyHeight: Int, dealSelectedOptKey: String?) =
            footerListener.onShowKeyboard(position, keyHeight, dealSelectedOptKey)

        override fun onHideKeyboard() = footerListener.onHideKeyboard()
    }

    constructor(
        context: Context,
        prodOptBarViewHelper: ProdOptionBarViewHelper,
        pdStockAction: ProductOptionAction,
        keyboardDetector: KeyboardDetector?,
        listener: OnPdOptFooterListener,
    ) : this(context) {
        // Only this constructor forces vertical stacking; the primary constructor leaves
        // orientation to attrs or the LinearLayout default.
        orientation = LinearLayout.VERTICAL

        setDependencies(prodOptBarViewHelper, pdStockAction, keyboardDetector, listener)

        refreshFooter()

    }


    private fun addHopeShppDayView() {
        val item = stockAction.stockService.item

        // Returns early unless the item exists and hopeShppSetupPsblYn passes isTrueY.
        if (item == null || !StringUtils2.isTrueY(
                item.hopeShppSetupPsblYn
            )
        ) {
            return
        }

        if (item.hopeShppList.isNullOrEmpty()) {
            return
        }


        // A null result adds nothing and leaves stockAction.hopeShppDayView unchanged.
        OptionUiDataMapper.getOptionGroupUiDataByHope(
            context,
            item.hopeShppList,
            stockAction
        )?.apply {

            val titleBox = CommonTitleBox(context)
            titleBox.setData(StringResourceIds.hope_shpp_day_title)

            val hopeShppDayBoxOld = ProdOptFooterHopeShppBox(context)
            hopeShppDayBoxOld.setData(this)
            hopeShppDayBoxOld.optBarViewHelper = optBarViewHelper

            // Each lambda captures the box, so the presenter receives both the event and the box
            // that raised it.
            hopeShppDayBoxOld.intent = {
                actionHelper?.processIntent(it,hopeShppDayBoxOld)
            }
            hopeShppDayBoxOld.effect = {
                actionHelper?.processEffect(it,hopeShppDayBoxOld)
            }

            addView(titleBox)
            addView(hopeShppDayBoxOld)

            stockAction.hopeShppDayView = Pair2(titleBox, hopeShppDayBoxOld)
        }
    }


    /**
     * Appends to the existing children without clearing them; use resetOptionSelectBox to rebuild
     * without getting duplicate views.
     */
    fun refreshFooter() {
        addUserInputViews()
        addHopeShppDayView()
    }


    /**
     * 사용자 입력 정보 텍스트 박스 생성
     */
    private fun addUserInputViews() {
        // A null item, a null list or an empty list adds nothing, not even the title, and
        // stockAction.userInputView keeps its previous value.
        val item = stockAction.stockService.item ?: return
        val dataList = item.itemOrdOptnList ?: return

        // 사용자 입력 데이터 없으면 리턴
        if (dataList.isEmpty()) {
            return
        }

        // 타이틀 생성 및 붙임
        val titleBox = CommonTitleBox(context)
        titleBox.setData(StringResourceIds.add_info_input_title)
        addView(titleBox)

        // Each box receives its list index (the third entry gets 2) and the shared
        // keyboardListener, so its keyboard events reach footerListener.
        val list = dataList.mapIndexed { index, data ->
                var userInputOptionBox = UserInputOptionBox(
                    context,
                    index,
                    optBarViewHelper,
                    data,
                    keyboardDetector,
                    keyboardListener
                 )
            userInputOptionBox.setSpaceBottom(true)
            addView(userInputOptionBox)

            userInputOptionBox
        }


        // The boxes are kept in list order in a new ArrayList, paired with their title.
        stockAction.userInputView = Pair2(titleBox, ArrayList(list))

    }

    /**
     * 필수입력 정보(리스너, 서비스 등등)
     */
    fun setDependencies(
        prodOptBarViewHelper: ProdOptionBarViewHelper,
        pdStockAction: ProductOptionAction,
        keyboardDetector: KeyboardDetector?,
        listener: OnPdOptFooterListener,
    ) {
        optBarViewHelper = prodOptBarViewHelper
        stockAction = pdStockAction
        this.keyboardDetector = keyboardDetector
        this.footerListener = listener
    }

    /**
     * 초기화
     */
    fun resetOptionSelectBox() {
        // Old views and stockAction references are cleared before refreshFooter rebuilds from the
        // current item, so no stale box stays reachable.
        removeAllViews()
        stockAction.userInputView = null
        stockAction.hopeShppDayView = null
        refreshFooter()
    }



}
