package com.minolio.base.presentation.common.widget.component.button.expcart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.api.abcmm.result.PayResult
import com.minolio.feature.product.unit.view.cart.CartButton
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.CartActions
import unnamed.ResultCallback5
import unnamed.ScreenContext
import unnamed.isCartButtonEnabled
import unnamed.onActionCart
import unnamed.AdvertItem as CartData

/**
 * Cart button of the product units: a [CartButton] with the unit's cart count badge. A tap puts the
 * bound item in the cart through onActionCart and reports the outcome to the cart UI callback.
 */
class ExpandableCartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val cartButton = CartButton(context)

    private var data: CartData? = null
    private var logData: ReactingLogData? = null
    private var bridgeCallback: ScreenContext? = null
    private var cartUiCallback: ResultCallback5<PayResult>? = null
    private var isCartActionDisabled = false

    init {
        clipChildren = false
        addView(cartButton, generateDefaultLayoutParams().apply { gravity = Gravity.CENTER })
        cartButton.setOnClickListener { onCartClick() }
    }

    fun setCartData(iPU: CartData, logData: ReactingLogData?, bridgeCallback: ScreenContext) {
        this.data = iPU
        this.logData = logData
        this.bridgeCallback = bridgeCallback
        cartButton.isEnabled = !isCartActionDisabled && isCartButtonEnabled(iPU)
        CartActions.updateCartCount(cartButton, iPU)
    }

    fun setCartUiCallback(callback: ResultCallback5<PayResult>?) {
        cartUiCallback = callback
    }

    /**
     * A disabled button ignores taps until it is enabled again; the count badge stays shown.
     */
    fun setDisableExpandCartBtn(disable: Boolean) {
        isCartActionDisabled = disable
        cartButton.isEnabled = !disable && (data?.let { isCartButtonEnabled(it) } ?: true)
    }

    fun updateCartCount() {
        data?.let { CartActions.updateCartCount(cartButton, it) }
    }

    fun onPauseView() {
        cartButton.clearAnimation()
    }

    /**
     * The cart may have changed on another screen meanwhile, so the count is read again.
     */
    fun onResumeView() {
        updateCartCount()
    }

    private fun onCartClick() {
        if (isCartActionDisabled) return
        val callback = bridgeCallback ?: return
        onActionCart(data, logData, callback, cartButton, cartUiCallback)
    }
}
