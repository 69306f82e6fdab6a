/*
 * Shows a component title row with the store name in brackets, binding the stock action and itself
 * into the layout.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import unnamed.BR
import unnamed.HeaderCmptTitleBoxBinding
import kr.co.minolio.R
import unnamed.ProductOptionAction as StockAction

class ProdOptHeaderCmptTitleBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: HeaderCmptTitleBoxBinding = DataBindingUtil.inflate(
        LayoutInflater.from(
            context
        ), R.layout.layout_pd_opt_header_cmpt_title_box, this, true
    )

    var salestrNo: String? = ""

    constructor(
        context: Context,
        prodStockAction: StockAction,
        salestrNo: String?,
        salestrNm: String?,
    ) : this(context) {
        binding.setVariable(BR.item, prodStockAction)
        binding.setVariable(BR.vm, this)
        this.setSiteInfo(salestrNo, salestrNm)
    }


    /**
     * Null values become "", so a null store name is shown as "[]" and a name such as "A" is shown
     * as "[A]".
     */
    fun setSiteInfo(salestrNo: String?, salestrNm: String?) {
        this.salestrNo = salestrNo ?: ""
        binding.cmptTitleSiteName.text = String.format("[%s]", salestrNm ?: "")
    }

    /**
     * Exposes the inner root layout from the binding, not this LinearLayout itself.
     */
    val rootLayout: LinearLayout
        get() = binding.rootLayout
}
