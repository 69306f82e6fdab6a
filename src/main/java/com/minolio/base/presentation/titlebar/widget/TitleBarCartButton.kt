package com.minolio.base.presentation.titlebar.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.EventSubscriber as ActivityHost
import unnamed.ClassUtils
import unnamed.ShoppingCartHolder as CartCountProvider
import unnamed.EventBus
import unnamed.EventTag
import unnamed.CartSharedState as SharedCartState
import kr.co.minolio.R
import unnamed.TitleBarCartBinding
import unnamed.ViewUtils

/**
 *
 * 장바구니 버튼.
 *
 */
class TitleBarCartButton : ConstraintLayout, ActivityHost  {
    val binding: TitleBarCartBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = TitleBarCartBinding.inflate(ViewUtils.getInflater(this), this)
        // 자식 뷰가 영역 밖으로 그려질 수 있도록 clipChildren 해제.
        clipChildren = false
        // binding is assigned first because refreshCart dereferences it.
        refreshCart()
    }

    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun onAttachedToWindow() {
        // Registering here and unregistering in onDetachedFromWindow limits cart and user events
        // to while the view is attached.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, TitleBarCartButton::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, TitleBarCartButton::class.java))
        super.onDetachedFromWindow()
    }

    /**
     *
     * 색상만 변경. 장바구니 아이콘에 tint 컬러를 적용한다.
     *
     * @param color 컬러 값.
     */
    fun setDrawableColor(@ColorInt color: Int) {
        // One color is used for every view state.
        setDrawableColor(ColorStateList.valueOf(color))
    }

    /**
     * 사용자 정보 갱신 시 장바구니 타입을 갱신한다.
     */
    @EventTag(eventTag = "REFRESH_USER_INFO")
    fun refreshUserInfo() {
        updateCartCount()
    }

    /**
     * 사용자 정보 갱신 시 장바구니 타입을 갱신한다.
     */
    @EventTag(eventTag = "REFRESH_USER_INFO_AND_EM_SVC_POP")
    fun refreshUserInfoAndPopup() {
        // Both user-info events re-pick the cart type and then re-apply the count.
        updateCartCount()
    }


    /**
     * 수량 표시.
     */
    @EventTag(eventTag = "UPDATE_MY_CART_COUNT")
    fun updateCartCount() {

        // 갱신할 때마다, 장바구니 or 공유 장바구니 타입 선택 및 변경.
        updateCartType()

        // 공유 장바구니와 일반 장바구니는 서로 다른 방식을 가진다.
        // 일반 장바구니는 숫자, 공유 장바구니는 공유 아이콘.
        if (SharedCartState.isSharedCart) {
            // updateCartType has already hidden the count and shown the share icon, so no number
            // is drawn.
            return
        }
        val cartCount = CartCountProvider.shoppingCartCount
        if (cartCount > 0) {
            // Examples: 5 shows "5", 150 shows "99+", and 0 or fewer hides the badge.
            binding!!.tvCartCount.visibility = View.VISIBLE
            if (cartCount > 99) {
                binding!!.tvCartCount.text = "99+"
            } else {
                binding!!.tvCartCount.text = cartCount.toString()
            }
        } else {
            binding!!.tvCartCount.visibility = View.GONE
        }
    }

    /**
     * 장바구니, 공유 장바구니 버튼을 타입에 따라 변경한다.
     */
    fun updateCartType() {
        if (SharedCartState.isSharedCart) {
            binding!!.ivCartShare.visibility = View.VISIBLE
            binding!!.tvCartCount.visibility = View.GONE

            // 접근성: 장바구니가 공유장바구니인 경우
            binding!!.root.contentDescription = context.resources.getString(R.string.accessibility_gnb_shared_cart)
        } else {
            binding!!.ivCartShare.visibility = View.GONE
            // This makes the count visible even when the cart is empty. updateCartCount hides it
            // again afterwards, which is why refreshCart calls both, in this order.
            binding!!.tvCartCount.visibility = View.VISIBLE

            // 접근성: 장바구니가 일반장바구니인 경우
            binding!!.root.contentDescription = context.resources.getString(R.string.accessibility_gnb_cart)
        }
    }

    /**
     * 항상 동일한 곳에서 아이콘을 가져오니까, tint color 컬러 필터만 적용.
     *
     * @param color ColorStateList.
     */
    fun setDrawableColor(color: ColorStateList?) {
        binding!!.ivCart.setCompoundDrawableTintList(color)
    }

    /**
     * 객체 획득.
     * @return 현재 뷰.
     */
    override fun getObject(): Any {
        return this
    }

    /**
     * 장바구니 개수 및 공유장바구니 여부 갱신.
     */
    fun refreshCart() {
        updateCartType()
        updateCartCount()
    }
}
