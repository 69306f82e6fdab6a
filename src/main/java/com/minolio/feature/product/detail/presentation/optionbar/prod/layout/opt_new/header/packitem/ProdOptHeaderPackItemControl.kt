/*
 * Runs a quantity stepper for a packaged product option, with an optional freebie box under it.
 * After construction, initData must be called before any count method, because it fills the
 * lateinit action, stock info and listener that those methods read. The up and down clicks move
 * count by the multiple-sale quantity and keep it within the stock info's limits, showing a toast
 * when a limit is hit. Every accepted change goes through updateCount, which shows the number and
 * reports it to the listener as the pack sum.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.packitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.minolio.feature.product.detail.data.entity.detail.base.PDFreebie
import com.minolio.feature.product.detail.data.entity.detail.base.PDFreebieItem
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderFreebieBox
import unnamed.BR
import unnamed.LayoutIds
import unnamed.PdOptHeaderListener
import unnamed.ProdOptHeaderPackItemBindingBase
import unnamed.ProductOptionAction
import unnamed.ProductStockInfo
import unnamed.StringResources
import unnamed.ToastHelper

class ProdOptHeaderPackItemControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    lateinit var prodStockAction : ProductOptionAction
    lateinit var onPdOptHeaderListener: PdOptHeaderListener
    /**
     * Starts at 1 and changes by mltSellQty on each accepted click; clearCount sets it back to 1
     * whatever minCount or mltSellQty are.
     */
    var count = 1
    private val binding: ProdOptHeaderPackItemBindingBase
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), LayoutIds.layout_pd_opt_header_pack_item_control, this, true
        )
    }

    /**
     * Binds this control as the layout's vm and the new stock info as its item, shows the current
     * count, then tries to add the freebie box.
     */
    fun initData(pdStockAction:ProductOptionAction, listener: PdOptHeaderListener) {
        prodStockAction = pdStockAction
        baseStockUItem = ProductStockInfo(context, prodStockAction)
        onPdOptHeaderListener = listener
        binding.setVariable(BR.vm, this)
        binding.setVariable(BR.item, baseStockUItem)
        binding.count.text = count.toString()
        addFreebieBox()
    }

    lateinit var baseStockUItem : ProductStockInfo

    /**
     * Example: count 3, cnt 2 and maxCount 4 give 5 > 4, so a toast carrying the limit is shown
     * and false is returned; reaching maxCount exactly is allowed.
     */
    fun checkMaxCount(cnt:Int): Boolean {
        if(count + cnt  > baseStockUItem.maxCount) {
            var toastMsg = context.getString((StringResources.product_detail_toast_limit_max_count_option))
            toastMsg = String.format(toastMsg, baseStockUItem.maxCount);
            ToastHelper.show(toastMsg);
            return false
        }
        return true
    }

    fun addFreebieBox(){
        val freebie: PDFreebie? = prodStockAction.stockService.freebie
        // A null freebie makes isFrebie null, so no box is added.
        if("Y".equals(freebie?.isFrebie, ignoreCase = true)) {
            // Only the first freebie item is ever shown, and an empty list adds no box.
            if(prodStockAction.stockService.frebieItemList.size > 0 ) {
                val freebiebox: PDFreebieItem = prodStockAction.stockService.frebieItemList.get(0)
                if(!freebiebox.soldOut.equals("Y", ignoreCase = true)) {
                    val box = ProdOptHeaderFreebieBox(context, prodStockAction, freebiebox)
                    binding.layoutFreebie.addView(box);
                    // The box is also added to the shared action's freebieViewList, so other code
                    // using the same action can reach it.
                    prodStockAction.freebieViewList.add(box)
                }
            }
        }
    }

    fun updateCount() {
        binding.count.text = count.toString()
        // Keeps the shown text and the listener's pack sum in step on each change, including the
        // reset in clearCount.
        onPdOptHeaderListener.onSumPackItem(count)
    }

    fun clearCount() {
        count = 1
        updateCount()
    }

    fun countDownClick() {
        val m: Int = count - baseStockUItem.mltSellQty;
        // Example: count 2, mltSellQty 2 and minCount 1 give m 0 < 1, so count stays 2 and,
        // because minCount is not above 1, no toast is shown.
        if (m < baseStockUItem.minCount) {
            if (baseStockUItem.minCount > 1) {
                var toastMsg = context.getString(StringResources.product_detail_toast_limit_min_count)
                toastMsg = String.format(toastMsg, baseStockUItem.minCount);
                ToastHelper.show(toastMsg);
            }
            return
        }
        count = count - baseStockUItem.mltSellQty
        updateCount()
    }

    fun countUpClick() {
        // checkMaxCount shows its own toast when it refuses, so this method only returns.
        if(!checkMaxCount(baseStockUItem.mltSellQty)) return
        count = count + baseStockUItem.mltSellQty
        updateCount()
    }
}
