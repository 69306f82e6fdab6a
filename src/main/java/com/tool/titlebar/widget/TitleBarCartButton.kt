/*
 * A cart button view that shows one of three looks chosen by CartType, with a count badge only in
 * the DEFAULT look. Changing the type through setType reapplies the icon, share marker, badge and
 * accessibility text. The two event-tagged methods refresh the count or reselect the type from
 * CartManager. The view registers with EventBus while attached, and on its first attach it turns
 * off child clipping on its parent.
 */
package com.tool.titlebar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.AdminHost
import unnamed.ButtonColorSet as ButtonSet
import unnamed.CartSharedState as CartManager
import unnamed.CartType
import unnamed.DrawableRes2
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.ShoppingCartHolder
import unnamed.StringResources
import unnamed.TitleBarCartButtonBinding
import unnamed.getInflater

/**
 *
 * 장바구니 버튼 클래스
 * 장바구니 아이콘 + 숫자
 *
 */
class TitleBarCartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), AdminHost {

    /**
     * Declared before type and the init block, so the binding already exists when init calls
     * setType.
     */
    private val binding: TitleBarCartButtonBinding = TitleBarCartButtonBinding.inflate(getInflater(this), this)

    private var type: CartType = CartType.DEFAULT
    fun getType(): CartType = type
    fun setType(value: CartType) {
        type = value
        refreshState()
    }

    init {
        // Outside edit mode the type comes from the shared cart flag; in a layout preview a fixed
        // badge text is shown and the share marker is hidden.
        if (!isInEditMode) {
            setType(if (CartManager.isSharedCart) CartType.SHARE else CartType.DEFAULT)
        } else {
            binding.ncCount.setText("99+")
            binding.ivCartShare.setVisibility(View.GONE)
        }


        // Turning off the parent's clipChildren needs a parent, so a view that is not yet attached
        // gets a one-shot listener that does it on attach.
        if (isAttachedToWindow()) {
            (getParent() as? ViewGroup)?.setClipChildren(false)
        } else {
            addOnAttachStateChangeListener(AttachStateListener(this))
        }
    }

    private fun refreshState() {
        // Order matters: applyCartIcon makes the badge visible for DEFAULT, and setCartCount then
        // hides it again when the count is zero.
        applyCartIcon()
        setCartCount()
    }

    private fun applyCartIcon() {
        when (type) {
            CartType.SHARE -> {
                binding.btnCart.setCompoundDrawables(0, DrawableRes2.svg_cart)
                binding.ivCartShare.setVisibility(View.VISIBLE)
                binding.ncCount.setVisibility(View.GONE)
                binding.getRoot().setContentDescription(getContext().getResources().getString(StringResources.accessibility_gnb_shared_cart))
            }
            CartType.BARO_QUICK -> {
                binding.btnCart.setCompoundDrawables(0, DrawableRes2.svg_cart_baroquick)
                binding.ivCartShare.setVisibility(View.GONE)
                binding.ncCount.setVisibility(View.GONE)
                binding.getRoot().setContentDescription(getContext().getResources().getString(StringResources.accessibility_gnb_quick_cart))
            }

            else -> {
                binding.btnCart.setCompoundDrawables(0, DrawableRes2.svg_cart)
                binding.ivCartShare.setVisibility(View.GONE)
                binding.ncCount.setVisibility(View.VISIBLE)
                binding.getRoot().setContentDescription(getContext().getResources().getString(StringResources.accessibility_gnb_cart))
            }
        }
    }


    override fun getHashCode(): Int {
        // Identity hash of this instance, unaffected by any hashCode override.
        return System.identityHashCode(this)
    }


    override fun getObject(): Any {
        return this
    }

    override fun onAttachedToWindow() {
        val showClass = TitleBarCartButton::class.java
        // Registered on every attach and unregistered on every detach, so a detached button does
        // not stay registered.
        EventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, showClass))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        val showClass = TitleBarCartButton::class.java
        EventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, showClass))
        super.onDetachedFromWindow()
    }

    class AttachStateListener(private val attachedView: View) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // Removes itself on the first attach, so the parent's clipping is changed once.
            attachedView.removeOnAttachStateChangeListener(this)
            (view.getParent() as? ViewGroup)?.setClipChildren(false)
        }

        override fun onViewDetachedFromWindow(view: View) {
            // nothing
        }
    }

    @EventTag(eventTag = "UPDATE_MY_CART_COUNT")
    fun setCartCount() {
        // The count is shown only for DEFAULT; SHARE and BARO_QUICK keep the badge that
        // applyCartIcon hid.
        if (CartType.DEFAULT != type) {
            return
        }
        val count = ShoppingCartHolder.shoppingCartCount
        if (0 < count) {
            binding.ncCount.setVisibility(View.VISIBLE)
            // Counts above 99 are capped: 150 gives "99+" and 7 gives "7". The content description
            // is the same text followed by a fixed suffix.
            val countString = if (99 < count) "99+" else count.toString()
            binding.ncCount.setText(countString)
            binding.ncCount.setContentDescription(countString + "개 상품이 담겨있습니다.")
        } else {
            binding.ncCount.setVisibility(View.GONE)
        }
    }

    /**
     * 기본 장바구니 아이콘 색상을 바꿀 경우 세팅합니다.
     *
     * @param color Contextcompat.getColor() 안에 있는 int과 같은 녀석.
     */
    fun setDrawableColor(@ColorInt color: Int) {
        // Replaces the whole normalSet with a new ButtonSet that sets only iconColor.
        binding.btnCart.normalSet = ButtonSet(iconColor = color)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Only btnCart gets the listener, not this layout itself.
        binding.btnCart.setOnClickListener(l)
    }

    @EventTag(eventTag = "UPDATE_SHARED_CART_TYPE")
    fun updateSharedCartType() {
        // BARO_QUICK is left as it is; any other type is reselected from the shared cart flag,
        // which also refreshes the look.
        if (CartType.BARO_QUICK != type) {
            setType(if (CartManager.isSharedCart) CartType.SHARE else CartType.DEFAULT)
        }
    }
}
