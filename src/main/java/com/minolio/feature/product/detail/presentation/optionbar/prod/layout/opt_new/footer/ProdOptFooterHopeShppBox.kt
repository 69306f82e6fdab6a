/*
 * Footer box for the hope-shipping-date option, backed by a StockAction. bind stores the helpers
 * and hands the item's hopeShppList to the base class. The overrides supply the display string and
 * turn each PDHopeShppList entry into a StockItem. Tapping the option name logs a click and asks
 * the OptionHeaderListener to open a select box with option type 1, the hope-shipping-date type in
 * ProdOptSelectLayout.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.minolio.feature.product.detail.data.entity.detail.base.PDHopeShppList
import com.minolio.feature.product.detail.presentation.optionbar.common.view.BaseOptHopeShppBox
import kr.co.minolio.R
import unnamed.ImageBoxHelper
import unnamed.OptionHeaderListener
import unnamed.ProductOptionAction as StockAction
import unnamed.StockItem

class ProdOptFooterHopeShppBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseOptHopeShppBox(context, attrs, defStyle) {

    private lateinit var prodOptBarViewHelper: ImageBoxHelper
    private lateinit var prodStockAction: StockAction
    private lateinit var onPdOptFooterListener: OptionHeaderListener

    /**
     * bind runs first so the lateinit fields are assigned before initView.
     */
    constructor(
        context: Context,
        prodOptBarViewHelper: ImageBoxHelper,
        prodStockAction: StockAction,
        listener: OptionHeaderListener
    ) : this(context) {
        bind(prodOptBarViewHelper, prodStockAction, listener)
        initView()
    }

    /**
     * With the XML constructors this must be called before the overrides or clickOptionName run,
     * since reading an unassigned lateinit field throws UninitializedPropertyAccessException.
     */
    fun bind(optionBarViewHelper: ImageBoxHelper, stockAction: StockAction, listener: OptionHeaderListener) {
        this.prodOptBarViewHelper = optionBarViewHelper
        this.prodStockAction = stockAction

        setHopeShppList(stockAction.stockService.item.hopeShppList)

        this.onPdOptFooterListener = listener
    }

    // 희망발송일 문자열
    override fun getHopeShppStr(): String {
        // Empty when the service, the item or the string is null.
        return prodStockAction.stockService?.item?.hopeShppStr ?: ""
    }

    // 희망발송일 항목을 StockItem 으로 변환
    override fun getHopeShppListItem(item: PDHopeShppList): StockItem {
        return prodStockAction.getBaseStockItem(context, prodStockAction, item)
    }

    override fun clickOptionName(view: View) {
        prodOptBarViewHelper.sendReacting(
            "t00060",
            "00006_000000013",
            "text",
            null,
            "tarea_addt_val",
            "희망발송일_상세레이어",
            null,
            "희망발송일_상세레이어"
        )
        // The name comes from the view's selectbox_init_name tag, which must hold a non-null
        // String for the cast. This box is passed as the owner, with 1 as the option type.
        onPdOptFooterListener.onSelectBoxTab(0, selectedIdx, view.getTag(R.id.selectbox_init_name) as String,
            view.getTag(R.id.selectbox_data),
            this, 1
        )
    }
}
