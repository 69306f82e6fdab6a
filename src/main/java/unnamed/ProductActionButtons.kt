/*
 * Wires the like, cart and gift buttons in a product item view and sends their taps to shared
 * like, cart and gift actions. The product is not stored here. Each click handler reads it from
 * the item view's tag and does nothing unless the tag is a ProductUnit, so the tag must be set
 * when the item is bound. setData stores the reacting log data that those actions receive, and it
 * sets visibility. Gift and cart are shown one at a time, and in the non-food unit set the like
 * button hides for sold-out items.
 */
package unnamed

import android.view.View
import com.talmetec.reacting.dao.ReactingLogData
import com.api.abcmm.result.PayResult
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.view.cart.CartButton
import com.minolio.feature.product.unit.view.gift.GiftButton
import com.minolio.feature.product.unit.view.like.LikeButton

class ProductActionButtons(itemView: View, screenContext: ScreenContext) {
    /**
     * Any button may be absent from the layout, so all three are nullable and each use is
     * null-checked.
     */
    private val likeButton: LikeButton?
    val cartButton: CartButton?
    private val giftButton: GiftButton?

    private var reactingLogData: ReactingLogData? = null
    /**
     * Decided once at construction from the screen context's unit set, and it turns on the
     * sold-out rule for the like button.
     */
    var isNonFood = false
    /**
     * Read on each cart tap, so a callback assigned after construction still takes effect.
     */
    var cartUiCallback: ResultCallback5<PayResult>? = null

    init {
        this.likeButton = itemView.findViewById(ViewIds.btnLike)
        this.cartButton = itemView.findViewById(ViewIds.btnCart)
        this.giftButton = itemView.findViewById(ViewIds.btnGift)
        this.isNonFood = UnitSetResolver.getUnitSet(screenContext) === GlobalUnitSet.NON_FOOD

        likeButton?.setOnClickListener { onLikeClick(itemView, this, screenContext, it) }
        cartButton?.setOnClickListener { onCartClick(itemView, this, screenContext, it) }
        giftButton?.setOnClickListener { onGiftClick(itemView, screenContext, this, it) }
    }

    fun getBtnCart(): CartButton? = cartButton

    fun setData(data: ProductUnit, reactingLogData: ReactingLogData?) {
        this.reactingLogData = reactingLogData
        if (giftButton != null) giftButton!!.visibility = if (data.isGiftBtnDisplayable) View.VISIBLE else View.GONE
        // Cart shows exactly when gift is hidden. For example, isGiftBtnDisplayable true makes
        // gift VISIBLE and cart GONE.
        if (cartButton != null) cartButton!!.visibility = if (!data.isGiftBtnDisplayable) View.VISIBLE else View.GONE
        if (cartButton != null) cartButton!!.isEnabled = data.isCartBtnEnable
        updateLikeStatus(data)
        updateLikeVisibility(data)
    }

    fun setVisibleBtnLike(visibility: Int) { likeButton?.visibility = visibility }

    fun updateLikeStatus(likeItem: LikeItemInfo) {
        updateLikeStatus(likeItem, likeButton)
    }

    fun updateLikeVisibility(data: ProductUnit) {
        // Outside the non-food set, the like button's visibility is left unchanged, for example as
        // set by setVisibleBtnLike.
        if (isNonFood) {
            likeButton?.visibility = if (data.isSoldOut) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private fun onLikeClick(itemView: View, btns: ProductActionButtons, screenContext: ScreenContext, v: View) {
            // Every handler returns early when ClickGuard.checkDoubleClick() is true, before it
            // reads the tag.
            if (ClickGuard.checkDoubleClick()) return
            if (itemView.tag is ProductUnit) {
                val unit = itemView.tag as ProductUnit
                onActionLike(unit, btns.reactingLogData, screenContext, v as LikeButton)
            }
        }

        private fun onCartClick(itemView: View, btns: ProductActionButtons, screenContext: ScreenContext, v: View) {
            if (ClickGuard.checkDoubleClick()) return
            if (itemView.tag is ProductUnit) {
                val unit = itemView.tag as ProductUnit
                onActionCart(unit, btns.reactingLogData, screenContext, v as CartButton, btns.cartUiCallback)
            }
        }

        private fun onGiftClick(itemView: View, screenContext: ScreenContext, btns: ProductActionButtons, v: View) {
            if (ClickGuard.checkDoubleClick()) return
            if (itemView.tag is ProductUnit) {
                val tag = itemView.tag
                onActionGift((if (tag is ProductUnit) tag else null), screenContext, btns.reactingLogData)
            }
        }
    }
}
