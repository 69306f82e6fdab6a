/*
 * Binds a checkable product row with a thumbnail, name, price, an optional delivery icon, and cart
 * and like buttons. The constructor wires the click listeners once. onDataChanged fills the views,
 * passes delivery info to a lazily built BottomBenefitBinder, and then refreshes the button state.
 * onDataDuplicated only refreshes the button state. Cart and like clicks go through performAction,
 * whose block receives the row's HistoryProductUiData, before reaching onActionCart or
 * onActionLike.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.unit.view.like.LikeButton
import android.graphics.drawable.Animatable

class ProductCartViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : CheckableItemViewHolder<ProductCartBinding, HistoryProductUiData>(
    ProductCartBinding.inflate(parent.getInflater(), parent, false),
    property
) {

    /**
     * Kept as a field and set on btnCart. sCart forwards its clicks to btnCart, so both views
     * reach this one handler.
     */
    private val cartClickListener = View.OnClickListener {
        it.onCartClicked(property)
    }

    /**
     * Lazy, so the binder is created on the first onDataChanged, using the already inflated
     * itemView and the property's bridgeCallback.
     */
    private val cartHelper: BottomBenefitBinder by lazy { createCartHelper(property) }

    init {
        // Rounds the row's corners by 8dp converted to pixels.
        itemView.setRoundCorner(8.toPx(), -1)
        binding.sdThumbnail.setProductDimFilter()

        val cbCheck = binding.cbCheck
        bindCheckBox(cbCheck)

        binding.btnCart.setOnClickListener(cartClickListener)
        binding.btnCart.selectedSetRes = R.drawable.btn_icon_primary_01
        // Clicks on sCart go through performClick on btnCart, so they run cartClickListener.
        binding.sCart.setOnClickListener { it.forwardCartClick() }
        binding.btnLike.setOnClickListener { it.onLikeClicked(property) }

        bindClickListener { handleSetClickListener(it) }
    }

    // Clicks on the cart area are forwarded to the cart button.
    private fun View.forwardCartClick() = binding.btnCart.performClick()
    private fun View.onLikeClicked(property: ViewHolderProperty) = performAction { onLikeAction(property, this@onLikeClicked, this) }
    /**
     * Pops the fragment stack before reporting the click through onActionClick, so the action runs
     * after the back navigation is requested.
     */
    private fun handleSetClickListener(data: HistoryProductUiData) {
        FragmentStackManager2.back(bridgeCallback.fragmentActivity)
        onActionClick(data, logData)
    }

    private fun createCartHelper(property: ViewHolderProperty) = BottomBenefitBinder(
        itemView,
        property.bridgeCallback,
    )

    private fun View.onCartClicked(
        property: ViewHolderProperty
    ) = performAction { onCartAction(property, this) }

    private fun View.onCartAction(property: ViewHolderProperty, data: HistoryProductUiData) {
        onActionCart(data, logData, property.bridgeCallback, binding.btnCart)
    }

    private fun View.onLikeAction(
        property: ViewHolderProperty,
        view: View,
        data: HistoryProductUiData
    ) {
        val logData = logData
        // The cast holds because this is only reached from btnLike's listener, which passes
        // btnLike itself. Any other view type would throw ClassCastException.
        onActionLike(data, logData, property.bridgeCallback, view as LikeButton)
    }

    /**
     * Updates the cart and like buttons by the stop-selling state.
     */
    fun HistoryProductUiData.updateButtonState() {
        with(binding.btnCart) {
            // When the item has stopped selling, the cart button loses its animation and uses
            // gray_02; otherwise it uses gray_01.
            disableAnimation = isStopSelling
            normalSetRes = if (isStopSelling) R.drawable.btn_icon_gray_02 else R.drawable.btn_icon_gray_01
        }

        binding.sCart.isClickable = isStopSelling

        updateLikeStatus(this, binding.btnLike)

        // The cart count is shown only for the Emart mall or grocery.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery) binding.btnCart.updateCartCount(this)
    }


    override fun onDataChanged(data: HistoryProductUiData, position: Int) {
        super.onDataChanged(data, position)

        with(binding) {
            // notifyVisibility reads this local flag. On the empty-URL branch it stays false, so a
            // recycled row hides the icon left over from earlier data.
            var visible = false
            fun notifyVisibility() { sdDeliveryIcon.isVisible = visible }
            when {
                data.deliveryIconUrl.isNotEmpty() -> {
                    FrescoImageLoader.loadImage(
                        700,
                        sdDeliveryIcon,
                        data.deliveryIconUrl,
                        null,
                        object : BaseControllerListener<ImageInfo>() {
                            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                                imageInfo?.run {
                                    // Sizes the icon to the loaded image's proportions; for
                                    // example, a 120×40 image gives an aspect ratio of 3.0.
                                    sdDeliveryIcon.aspectRatio = width.toFloat() / height
                                }
                            }
                        }
                    )
                    // The icon is shown as soon as loading starts, not when the image arrives.
                    visible = true
                    notifyVisibility()
                }
                else -> {
                    notifyVisibility()
                }
            }

            tvItemNm.setTextWithVisibility(data.itemNm)
            tvDisplayPrice.setTextWithVisibility(data.dispPrice)
            tvDisplayPriceSuffix.setTextWithVisibility(data.dispPriceSuffix)

            // The thumbnail comes from the origin item's image URL, not from a field on the UI
            // data itself.
            FrescoImageLoader.loadImage(101, sdThumbnail, data.origin.itemImgUrl, null)
        }

        cartHelper.setData(data.deliveryInfo, logData)
        data.updateButtonState()
    }

    /**
     * For identical data, only the cart and like state is refreshed. Texts, images and delivery
     * info stay as they are.
     */
    override fun onDataDuplicated(data: HistoryProductUiData, position: Int) {
        super.onDataDuplicated(data, position)
        data.updateButtonState()
    }

}
