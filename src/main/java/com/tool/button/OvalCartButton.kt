/*
 * Shows a CartButton centred inside a square frame that has a white oval fill and a thin gray300
 * stroke, and sends taps on the frame to onActionCart. onDataChanged must be called before a tap
 * means anything: it stores the item, log data and alert flag that the tap passes on, then
 * refreshes the button's enabled state and cart count. onDataDuplicated does only that refresh and
 * leaves the stored values as they are. The ScreenContext callback is looked up from the view tree
 * on a tap and cleared on detach.
 */
package com.tool.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.unit.view.cart.CartButton
import com.tool.component.constants.button.IconButtonType
import kotlin.math.roundToInt
import unnamed.AdvertItem
import unnamed.CartActions
import kr.co.minolio.R
import unnamed.ScreenContext
import unnamed.findViewTreeBridgeCallback
import unnamed.isCartButtonEnabled
import unnamed.onActionCart
import unnamed.toPx

class OvalCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val cartButton = CartButton(context)

    private var data: AdvertItem? = null
    private var logData: ReactingLogData? = null
    private var callback: ScreenContext? = null
    private var progressBarAlertEnabled: Boolean = true

    init {
        // Lets children drawn past the frame's edge show instead of being cut off.
        clipChildren = false

        val bg = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke(
                1.toPx(context = context).roundToInt(),
                ContextCompat.getColor(context, R.color.gray300)
            )
            setColor(Color.WHITE)
        }

        super.setBackground(bg)

        cartButton.buttonType = IconButtonType.SM
        cartButton.badgeGap = -6.toPx(context = context).roundToInt()
        addView(
            cartButton,
            generateDefaultLayoutParams().apply {
                gravity = Gravity.CENTER
            }
        )

        // The tap is handled on the frame, not on cartButton itself.
        setOnClickListener { onCartClick() }
    }

    fun onDataChanged(data: AdvertItem, logData: ReactingLogData?, isEnableProgressBarAlert: Boolean = true) {
        this.data = data
        this.logData = logData
        this.progressBarAlertEnabled = isEnableProgressBarAlert

        cartButton.isEnabled = isCartButtonEnabled(data)
        CartActions.updateCartCount(cartButton, data)
    }

    fun onDataDuplicated(data: AdvertItem) {
        cartButton.isEnabled = isCartButtonEnabled(data)
        CartActions.updateCartCount(cartButton, data)
    }

    private fun onCartClick() {
        // The lookup waits for the first tap, when the view is attached. If it returns null, the
        // tap is dropped and the lookup runs again on the next tap.
        if (callback == null)
            callback = findViewTreeBridgeCallback()

        callback?.let {
            // data is still null here if onDataChanged has not been called yet, and it is passed
            // on as it is.
            onActionCart(data, logData, it, cartButton, isEnableProgressBarAlert = progressBarAlertEnabled)
        }
    }

    override fun onDetachedFromWindow() {
        // Cleared so that after reattaching, the next tap looks the callback up again from the new
        // tree.
        callback = null
        super.onDetachedFromWindow()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Any size the parent asks for is overwritten with 40.toPx on both sides, so the oval
        // stays a fixed square. Null params are passed through unchanged.
        params?.width = 40.toPx(context = context).roundToInt()
        params?.height = 40.toPx(context = context).roundToInt()
        super.setLayoutParams(params)
    }
}
