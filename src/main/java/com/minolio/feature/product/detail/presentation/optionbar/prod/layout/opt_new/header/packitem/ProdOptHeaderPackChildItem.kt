/*
 * Shows one pack item as a row with a checkbox and a quantity counter. bind must run before any
 * click or count call, since it sets the lateinit fields, the binding variables and the checkbox
 * listener; the secondary constructor runs it. The quantity starts at 1 and moves in steps of
 * mltSellQty. It counts only while the box is checked, and unchecking resets it to 1. Every change
 * rewrites the count text and calls the listener with false, and canAdd checks both the row's
 * usable stock and the controller-wide total.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.packitem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.minolio.feature.product.detail.data.entity.detail.base.PDUItemList
import unnamed.BR as BindingVariables
import unnamed.DrawableRes2
import unnamed.LayoutIds
import unnamed.PdOptHeaderPackChildItemBinding
import unnamed.PdOptPackListener
import unnamed.ProductOptionAction as ProdOptionListController
import unnamed.ProdStockOptionItem
import unnamed.StringResources
import unnamed.ToastManager

class ProdOptHeaderPackChildItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), CompoundButton.OnCheckedChangeListener {
    /**
     * Reading these before bind throws UninitializedPropertyAccessException.
     */
    lateinit var prodStockAction: ProdOptionListController
    lateinit var pdUItemList: PDUItemList
    private lateinit var baseStockUItem: ProdStockOptionItem

    private lateinit var onPdOptHeaderListener: PdOptPackListener

    /**
     * Inflated and attached to this layout at construction, so the row exists even before bind.
     */
    val binding: PdOptHeaderPackChildItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.layout_pd_opt_header_pack_child_item, this, true)

    /**
     * Keeps its value while unchecked, but getCount reports 0 then.
     */
    private var quantity: Int = 1

    constructor(
        context: Context,
        prodStockAction: ProdOptionListController,
        pdUItemList: PDUItemList,
        listener: PdOptPackListener
    ) : this(context) {
        bind(prodStockAction, pdUItemList, listener)
    }

    /**
     * The first test is this row's quantity plus cnt against usablInvQty. For example, quantity 3
     * with cnt 2 and usablInvQty 4 gives 5 > 4, so the call fails. The second test is the
     * controller total plus cnt against maxCount. Both failures show the same max-count toast with
     * maxCount.
     */
    fun canAdd(cnt: Int): Boolean {
        if (quantity + cnt > baseStockUItem.usablInvQty) {
            ToastManager.show(
                String.format(
                    context.getString(StringResources.packitem_toast_limit_max_count_option),
                    baseStockUItem.maxCount
                )
            )
            return false
        }

        if (prodStockAction.totalPackItemOrderCount + cnt > baseStockUItem.maxCount) {
            ToastManager.show(
                String.format(
                    context.getString(StringResources.packitem_toast_limit_max_count_option),
                    baseStockUItem.maxCount
                )
            )
            return false
        }
        return true
    }

    /**
     * The stock item is built from the controller and the list before the binding variables are
     * set, so the layout's item variable is never unset after bind.
     */
    fun bind(
        pdStockAction: ProdOptionListController,
        pdUItemList: PDUItemList,
        listener: PdOptPackListener
    ) {
        prodStockAction = pdStockAction
        this.pdUItemList = pdUItemList
        baseStockUItem = ProdStockOptionItem(context, prodStockAction, this.pdUItemList)
        onPdOptHeaderListener = listener

        binding.setVariable(BindingVariables.vm, this)
        binding.setVariable(BindingVariables.item, baseStockUItem)
        binding.count.text = quantity.toString()

        binding.check.setOnCheckedChangeListener(this@ProdOptHeaderPackChildItem)
    }

    /**
     * Count changes always pass false to the listener; only ProdOptHeaderPackItem passes true.
     */
    fun refreshCount() {
        binding.count.text = quantity.toString()
        onPdOptHeaderListener.onSelectedPackItem(false)
    }

    /**
     * Works only while checked. For example, quantity 3, mltSellQty 1 and minCount 3 give 2 < 3,
     * so the quantity stays at 3. The toast is skipped when minCount is 1 or less.
     */
    fun countDownClick() {
        if (!binding.check.isChecked) {
            ToastManager.show(context.getString(StringResources.packitem_toast_select_pack_item))
            return
        }
        val newQuantity = quantity - baseStockUItem.mltSellQty
        if (newQuantity < baseStockUItem.minCount) {
            if (baseStockUItem.minCount > 1)
                ToastManager.show(
                    String.format(
                        context.getString(StringResources.product_detail_toast_limit_min_count),
                        baseStockUItem.minCount
                    )
                )
            return
        }
        quantity = newQuantity
        refreshCount()
    }

    /**
     * Works only while checked. For example, quantity 1, mltSellQty 1, usablInvQty 5, total 2 and
     * maxCount 3 pass both checks, since 2 ≤ 5 and 3 ≤ 3, and the quantity becomes 2.
     */
    fun countUpClick() {
        if (!binding.check.isChecked) {
            ToastManager.show(context.getString(StringResources.packitem_toast_select_pack_item))
            return
        }
        if (!canAdd(baseStockUItem.mltSellQty))
            return
        quantity += baseStockUItem.mltSellQty
        refreshCount()
    }

    /**
     * An unchecked row reports 0, so its kept quantity stays out of order totals.
     */
    fun getCount(): Int {
        return if (binding.check.isChecked) quantity else 0
    }

    fun getPDUItemList(): PDUItemList {
        return pdUItemList
    }

    /**
     * canAdd(0) tests the current state only. If it fails, unchecking the box fires this listener
     * again through the else branch, which resets the quantity to 1 and refreshes before the
     * return.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (!canAdd(0)) {
                buttonView.isChecked = false
                return
            }
            binding.count.setTextColor(Color.parseColor("#222222"))
            binding.ivUp.setImageResource(DrawableRes2.itm_all_ic_plus_bl)
            binding.ivDown.setImageResource(DrawableRes2.itm_all_ic_minus_bl)
        } else {
            // Checking the box again starts counting from 1.
            quantity = 1
            binding.count.setTextColor(Color.parseColor("#969696"))
            binding.ivUp.setImageResource(DrawableRes2.itm_all_ic_plus)
            binding.ivDown.setImageResource(DrawableRes2.itm_all_ic_minus)
        }
        refreshCount()
    }

    /**
     * Toggling the checkbox routes through onCheckedChanged, so the same limits apply as for a
     * direct tap on the box.
     */
    fun optionNameClick() {
        binding.check.toggle()
    }

}
