/*
 * Inflates the freebie box layout through data binding and exposes the bound PDFreebieItem and its
 * store number. The secondary constructor stores the ProductOptionAction and binds this view as
 * vm, alongside the item.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.minolio.feature.product.detail.data.entity.detail.base.PDFreebieItem

import unnamed.BindingBr
import unnamed.FreebieBoxBinding
import unnamed.LayoutIds
import unnamed.ProductOptionAction

class ProdOptHeaderFreebieBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {
    /**
     * The delegation to the primary constructor runs the property initializers first, so binding
     * is already inflated here.
     */
    constructor(context: Context, prodStockAction: ProductOptionAction, freebieItem: PDFreebieItem): this(context) {
        setData(prodStockAction)

        binding.setVariable(BindingBr.vm, this)
        binding.setVariable(BindingBr.item, freebieItem)
    }

    private val binding: FreebieBoxBinding = DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(context),
        LayoutIds.layout_pd_opt_header_freebie_box,
        this,
        true
    ) as FreebieBoxBinding

    /**
     * This stays null when only the primary constructor is used, and getFreebieItemNm then returns
     * "".
     */
    private var stockAction: ProductOptionAction? = null

    private fun setData(prodStockAction: ProductOptionAction) {
        this.stockAction = prodStockAction
    }

    fun getPDFreebieItem(): PDFreebieItem? = binding.item
    val rootLayout: FrameLayout get() = binding.rootLayout
    /**
     * Returns "" when no item is bound.
     */
    val saleStrNo: String get() = getPDFreebieItem()?.salestrNo ?: ""

    /**
     * For a department product with salestrNm "A" and itemNm "B", the result is "[A] B". Otherwise
     * it is itemNm alone.
     */
    fun getFreebieItemNm(item: PDFreebieItem): String? {
        val action = stockAction ?: return ""
        return if (action.stockService.isDeptProd) {
            String.format("[%s] %s", item.salestrNm, item.itemNm)
        } else {
            item.itemNm
        }
    }
}
