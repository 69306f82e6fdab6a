/*
 * Binds one time-deal item's UI data onto its view binding: images, title banner, texts, price
 * block, bottom mark, sell-state overlay and cart count. setUi does the full bind. updateUi is a
 * lighter refresh that runs processSellingState and then rebinds only the price block, title
 * banner and overlay. Order matters because the price-title and bottom-mark visibility both read
 * tvPrice's visibility, which is set inside bindPriceSection.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.minolio.feature.product.unit.view.cart.CartButton
import com.minolio.feature.template.presentation.unit.kilrtimedeal.timer.TKilrTimedealHeaderView.Companion.SellState
import com.minolio.feature.template.presentation.unit.kilrtimedeal.timer.TimedealTimerHelper
import unnamed.TKilrTimedealInnerUiData as KilrTimedealInnerUiData
import unnamed.TimedealItemBinding3 as TimedealItemBinding

class KilrTimedealItemBinder(context: Context) {
    /**
     * Fallback colors are resolved once from the constructor's context. tvPriceTitle shares the
     * titles' gray, while tvPrice falls back to black.
     */
    private val primaryTextColor = ContextCompat.getColor(context, R.color.gray900)
    private val titlePriceColor = primaryTextColor
    private val pricePriceColor = ContextCompat.getColor(context, R.color.black)

    fun bindImages(vBinding: TimedealItemBinding, data: KilrTimedealInnerUiData) {
        with(ProductImageBinder.Companion) {
            setStoreImageData(vBinding.sdvTimedeal, data.imageData, 200)
            setStoreImageData(vBinding.sdvFestaIcon, data.festaBadgeImageData, 700)
        }
    }

    fun bindTexts(vBinding: TimedealItemBinding, data: KilrTimedealInnerUiData) {
        // An item-supplied color overrides these fallbacks. A null color keeps the constructor
        // defaults.
        vBinding.tvTitle1.setTextColor(data.itemTextColor ?: primaryTextColor)
        vBinding.tvTitle2.setTextColor(data.itemTextColor ?: primaryTextColor)
        vBinding.tvPriceTitle.setTextColor(data.priceTextColor ?: titlePriceColor)
        vBinding.tvPrice.setTextColor(data.priceTextColor ?: pricePriceColor)
        vBinding.tvTitle1.setTextWithVisibility(data.itemName1)
        vBinding.tvTitle2.setTextWithVisibility(data.itemName2)
    }

    fun bindPriceSection(vBinding: TimedealItemBinding, data: KilrTimedealInnerUiData) {
        // The spacer, discount and strike-out price all follow price.isValid(), so an invalid
        // price hides the whole secondary price row.
        vBinding.vSpace.visibility =
            if (data.price.isValid()) View.VISIBLE else View.GONE
        vBinding.tvPrice.setTextWithVisibility(data.price)
        // Strike-through styling is applied on every bind, even when the view ends up hidden.
        vBinding.tvStrikeOut.setStrikeThrough()

        if (data.price.isValid()) {
            vBinding.tvDiscount.visibility = View.VISIBLE
            vBinding.tvStrikeOut.visibility = View.VISIBLE
            vBinding.tvDiscount.setTextWithVisibility(data.discountRate)
            vBinding.tvStrikeOut.setTextWithVisibility(data.strikeOutPrice)
        } else {
            vBinding.tvDiscount.visibility = View.GONE
            vBinding.tvStrikeOut.visibility = View.GONE
        }

        // This must come after tvPrice's text is set, because it reads tvPrice's resulting
        // visibility. hasNoTimedealText hides the label even when a price shows.
        vBinding.tvPriceTitle.visibility =
            if (vBinding.tvPrice.visibility == View.VISIBLE && !data.hasNoTimedealText) View.VISIBLE else View.GONE

        // The cart button needs all three conditions: a valid price, showCart, and a sell state
        // whose isValidItem is true.
        vBinding.btnCart.visibility =
            if (data.price.isValid() && data.showCart && data.sellState.isValidItem) View.VISIBLE else View.GONE
    }

    fun bindTitleDisplay(vBinding: TimedealItemBinding, data: KilrTimedealInnerUiData) {
        vBinding.tvTitleDisplay.apply {
            // titleBackgroundColor and titleTextColor are color resource ids, resolved through the
            // view's own context.
            setBackgroundColor(ContextCompat.getColor(context, data.titleBackgroundColor))
            setTextColor(ContextCompat.getColor(context, data.titleTextColor))
            text = TimedealTimerHelper.getTitleDisplayText(context, data)
        }
    }

    fun bindCartButton(btnCart: CartButton, bridgeCallback: ScreenContext, data: KilrTimedealInnerUiData) {
        // The cart count is refreshed only when this display-mall check passes. Otherwise the
        // button keeps whatever count it already had.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            CartActions.updateCartCount(btnCart, data)
        }
    }

    fun applyOverlay(vBinding: TimedealItemBinding, sellingState: SellState) = with(vBinding.vOverlay) {
        // Ended and SoldOut share the darker overlay, Upcoming gets a lighter one, and Running
        // clears it to transparent.
        when (sellingState) {
            is SellState.Running -> setBackgroundResource(R.color.transparent)
            is SellState.Ended -> setBackgroundResource(R.color.black_alpha45)
            is SellState.SoldOut -> setBackgroundResource(R.color.black_alpha45)
            is SellState.Upcoming -> setBackgroundResource(R.color.black_alpha20)
        }
    }

    fun setUi(
        vBinding: TimedealItemBinding,
        bridgeCallback: ScreenContext,
        bindData: KilrTimedealInnerUiData,
        updateBottom: Producer<Unit>
    ) {
        bindImages(vBinding, bindData)
        bindTitleDisplay(vBinding, bindData)
        bindTexts(vBinding, bindData)
        bindPriceSection(vBinding, bindData)
        // This runs after bindPriceSection because it depends on the tvPrice visibility set there.
        updateBottomMark(vBinding, updateBottom)
        applyOverlay(vBinding, bindData.sellState)
        bindCartButton(vBinding.btnCart, bridgeCallback, bindData)
    }

    fun updateUi(vBinding: TimedealItemBinding, data: KilrTimedealInnerUiData) {
        // processSellingState is called before the rebinds so that the price block, title and
        // overlay read its outcome. Images, texts, bottom mark and cart count are not rebound
        // here.
        data.processSellingState(data.sellState)
        bindPriceSection(vBinding, data)
        bindTitleDisplay(vBinding, data)
        applyOverlay(vBinding, data.sellState)
    }

    fun updateBottomMark(vBinding: TimedealItemBinding, updateBottom: Producer<Unit>) {
        // updateBottom is invoked only while the price is visible. Otherwise the mark is hidden
        // without calling it.
        if (vBinding.tvPrice.visibility == View.VISIBLE) {
            vBinding.rvBottomMark.visibility = View.VISIBLE
            updateBottom.invoke()
        } else {
            vBinding.rvBottomMark.visibility = View.GONE
        }
    }
}
