/*
 * Draws the global navigation cart button: a themed cart icon plus either a count badge or a
 * shared-cart marker, and opens the cart page when tapped. The theme is looked up by mall, using
 * the "adMall" key for advert mall tabs and the mall's siteNo otherwise. Cart mode comes from
 * SharedCartManager and the count from CartManager. While attached, the view is subscribed to the
 * EventBus, and its tagged methods re-run setCartCount on user-info and cart-count events. Every
 * refresh path goes through setCartCount, which applies the mode first and only then decides
 * whether the badge is shown.
 */
package com.minolio.base.presentation.gnb

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.minolio.base.data.entity.themeset.ThemeGnbSet
import unnamed.ShoppingCartHolder as CartManager
import unnamed.CartActions as CartNavigator
import unnamed.ClassUtils
import com.melvetix.data.DisplayMall
import unnamed.DrawableUtils
import unnamed.EventBus
import unnamed.EventSubscriber
import unnamed.EventTag
import unnamed.GnbCartBtnBinding
import unnamed.GnbStyles
import unnamed.GnbThemeManager as GnbThemeRepository
import unnamed.LayoutIds
import unnamed.MallManager
import unnamed.ReactingLogger
import unnamed.CartSharedState as SharedCartManager
import kr.co.minolio.R
import unnamed.toColorIntSafe

class GNBCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context, attrs, defStyle
), EventSubscriber {

    private var displayMall: DisplayMall = MallManager.getTopDisplayMall()
    private var themeSet: ThemeGnbSet? = null

    /**
     * Inflated and attached to this layout on first access, which happens in init through
     * bindClickListeners.
     */
    private val vBinding: GnbCartBtnBinding by lazy {
        GnbCartBtnBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Touching the binding here triggers inflation before applyTheme and the content
        // description read from it.
        bindClickListeners()
        applyTheme()
        vBinding.root.contentDescription = context.resources.getString(R.string.accessibility_cart)
    }

    fun bindClickListeners() {
        vBinding.root.setOnClickListener {
            onCartClick(it)
        }
    }

    private fun onCartClick(v: View) {

        // Only the logged label differs between shared and normal carts; both open the same cart
        // page.
        when {
            SharedCartManager.isSharedCart -> {
                ReactingLogger.sendReacting("앱공통", "GNB", "공유장바구니")
            }

            else ->{
                ReactingLogger.sendReacting("앱공통", "GNB", "장바구니")
            }
        }

        CartNavigator.loadCartPage()
    }

    fun applyTheme() {
        // May be null; every later access uses safe calls, so the null is passed on to
        // DrawableUtils, toColorIntSafe and GnbStyles.
        themeSet =
            if (displayMall.isAdvertMallTab()) GnbThemeRepository.getGnbTheme("adMall") else GnbThemeRepository.getGnbTheme(displayMall.siteNo)

        vBinding.btnCart.setImageResource(DrawableUtils.toDrawableRes(themeSet?.header?.defaultCart?.buttonImage))
        // Read after setImageResource so that the tint is applied to the newly set icon.
        val cartDrawable: Drawable? = vBinding.btnCart.drawable
        DrawableUtils.setTintMutate(
            cartDrawable,
            themeSet?.header?.mallColor?.gnbIconColor.toColorIntSafe()
        )
        vBinding.tvCartCount.setBackgroundResource(
            GnbStyles.getGnbCartCountBackground(themeSet?.header?.defaultCart?.badgeColor)
        )
        // setCartCount calls updateCartType again, so this earlier call only changes the order of
        // visibility updates.
        updateCartType()
        setCartCount()
    }

    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    override fun onAttachedToWindow() {
        EventBus.get().register(this, ClassUtils.getRegistClass(this, GNBCartView::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, GNBCartView::class.java))
        super.onDetachedFromWindow()
    }

    /**
     * The shared/normal mode and the count are refreshed here through setCartCount. The badge
     * text changes only through setCartCount.
     */
    @EventTag(eventTag = "REFRESH_USER_INFO")
    fun refreshUserInfo() {
        setCartCount()
    }

    /**
     * Reacts to a second event tag with the same mode and count refresh as refreshUserInfo.
     */
    @EventTag(eventTag = "REFRESH_USER_INFO_AND_EM_SVC_POP")
    fun refreshUserInfoAndPopup() {
        setCartCount()
    }

    @EventTag(eventTag = "UPDATE_MY_CART_COUNT")
    fun setCartCount() {

        // In normal mode this makes the badge visible before the count is checked; the branches
        // below then hide it for a zero count.
        updateCartType()
        //공유장바구니 경우 장바구니 갯수 노출 안함
        if (SharedCartManager.isSharedCart)
            return

        val cartCount = CartManager.shoppingCartCount
        // For example, 150 gives "99+", 7 gives "7", and 0 or a negative count hides the badge.
        if (cartCount > 0) {
            vBinding.tvCartCount.visibility = View.VISIBLE
            if(cartCount > 99){
                vBinding.tvCartCount.text = "99+"
            }else{
                vBinding.tvCartCount.text = cartCount.toString()
            }

        } else {
            vBinding.tvCartCount.visibility = View.GONE
        }
    }

    fun updateCartType() {
        if (SharedCartManager.isSharedCart) {
            vBinding.ivCartShare.visibility = View.VISIBLE
            vBinding.tvCartCount.visibility = View.GONE
        } else {
            vBinding.ivCartShare.visibility = View.GONE
            // The badge is shown here regardless of count; setCartCount follows this call and
            // hides it when the count is zero.
            vBinding.tvCartCount.visibility = View.VISIBLE
        }
    }

}
