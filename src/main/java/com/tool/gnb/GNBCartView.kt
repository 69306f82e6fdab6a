package com.tool.gnb

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.melvetix.constants.GnbType
import unnamed.AdminHost
import unnamed.ButtonColorSet
import unnamed.CartSharedState as CartManager
import unnamed.CartType
import unnamed.DrawableRes2
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.GnbCartBinding
import unnamed.MallManager
import unnamed.ShoppingCartHolder
import unnamed.StringResourceIds

@StabilityInferred(parameters = 0)
open class GNBCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), AdminHost {
    private val displayMall by lazy {
        MallManager.getTopDisplayMall()
    }

    val vBinding by lazy {
        GnbCartBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Every assignment refreshes style and count, even when the value is unchanged.
     */
    var type: CartType = CartType.DEFAULT
        set(value) {
            field = value
            refresh()
        }

    init {
        // Edit mode shows a fixed sample without touching the managers.
        if (this.isInEditMode) {
            vBinding.ncCount.text = "99+"
            vBinding.ivCartShare.isVisible = false
        } else {
            applyGnbColor()
            // Assigning type here runs its setter, which applies the type style and count. The
            // declared default alone does not.
            type = if (CartManager.isSharedCart) {
                CartType.SHARE
            } else {
                CartType.DEFAULT
            }
        }

        // Turning off the parent's clipChildren lets this view draw outside its own bounds. The
        // listener removes itself after the first attach.
        if (isAttachedToWindow) {
            (parent as? ViewGroup)?.clipChildren = false
        } else {
            addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        (v.parent as? ViewGroup)?.clipChildren = false
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                }
            )
        }
    }

    private fun refresh() {
        applyTypeStyle()
        setCartCount()
    }

    fun applyGnbColor() {
        val gnbType = displayMall.gnbType
        // Only a Normal GNB type carries an icon color. Other types leave the button's colors
        // unchanged.
        if (gnbType is GnbType.Normal) {
            vBinding.btnCart.normalSet =
                ButtonColorSet(
                    iconColor = gnbType.gnbUiData.iconColor,
                )
        }
    }

    fun applyTypeStyle() {
        when (type) {
            CartType.SHARE -> {
                vBinding.btnCart.setCompoundDrawables(0, DrawableRes2.svg_cart)
                vBinding.ivCartShare.isVisible = true
                vBinding.ncCount.isVisible = false
                vBinding.btnCart.contentDescription =
                    context.resources.getString(StringResourceIds.accessibility_gnb_shared_cart)
            }
            CartType.BARO_QUICK -> {
                vBinding.btnCart.setCompoundDrawables(0, DrawableRes2.svg_cart_baroquick)
                vBinding.ivCartShare.isVisible = false
                vBinding.ncCount.isVisible = false
                vBinding.btnCart.contentDescription =
                    context.resources.getString(StringResourceIds.accessibility_gnb_quick_cart)
            }
            else -> {
                vBinding.btnCart.setCompoundDrawables(0, DrawableRes2.svg_cart)
                vBinding.ivCartShare.isVisible = false
                vBinding.ncCount.isVisible = true
                vBinding.btnCart.contentDescription =
                    context.resources.getString(StringResourceIds.accessibility_gnb_cart)
            }
        }
    }

    override fun getHashCode(): Int = System.identityHashCode(this)

    override fun getObject(): Any = this

    /**
     * Registered only while attached, so the tagged count and shared-cart events reach this view.
     */
    override fun onAttachedToWindow() {
        EventBus.get().register(
            this,
            EventRegistrationHelper.getRegistClass(this, GNBCartView::class.java)
        )
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(
            this,
            EventRegistrationHelper.getRegistClass(this, GNBCartView::class.java)
        )
        super.onDetachedFromWindow()
    }

    @EventTag(eventTag = "UPDATE_MY_CART_COUNT")
    fun setCartCount() {
        // Only the default cart shows a count. SHARE and BARO_QUICK hide it in applyTypeStyle.
        if (CartType.DEFAULT != type) return
        val cartCount = ShoppingCartHolder.shoppingCartCount
        if (cartCount > 0) {
            vBinding.ncCount.isVisible = true
            // The count is capped for display: 5 shows "5", 150 shows "99+".
            val text = if (cartCount > 99) "99+" else cartCount.toString()
            vBinding.ncCount.text = text
            vBinding.ncCount.contentDescription = text + "개 상품이 담겨있습니다."
        } else {
            vBinding.ncCount.isVisible = false
        }
    }

    fun setColorSet(colorSet: ButtonColorSet?) {
        // Null falls back to a color set with no icon color.
        vBinding.btnCart.normalSet = colorSet ?: ButtonColorSet(iconColor = null)
    }

    fun setColorSetRes(colorSetRes: Int) {
        vBinding.btnCart.normalSetRes = colorSetRes
    }

    fun setDrawableRes(drawRes: Int) {
        vBinding.btnCart.setCompoundDrawables(0, drawRes)
    }

    /**
     * Clicks are handled by btnCart only, so a listener set on this layout goes there.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        vBinding.btnCart.setOnClickListener(l)
    }

    @EventTag(eventTag = "UPDATE_SHARED_CART_TYPE")
    fun updateSharedCartType() {
        // BARO_QUICK is kept against shared-cart updates, and only an explicit type assignment
        // leaves it.
        if (CartType.BARO_QUICK != type) {
            type = if (CartManager.isSharedCart) {
                CartType.SHARE
            } else {
                CartType.DEFAULT
            }
        }
    }
}
