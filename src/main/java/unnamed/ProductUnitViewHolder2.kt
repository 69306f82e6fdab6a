/*
 * Binds a ProductAdItem to an inflated ad product row: the image with its adult overlay, delivery
 * info, cart view, texts and benefits. onDataChanged forwards to setData. The click listener set
 * once in init dispatches the view's tag as an action when that tag is an AdvertItem.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet

class ProductUnitViewHolder2(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ProductAdItemBinding, ProductAdItem>(
        ProductAdItemBinding.inflate(
            getInflater(parent),
            parent,
            false
        ), property
    ) {
    init {
        // The tag is read at click time, so the listener acts on whatever tag the view holds then;
        // a null tag or any other type does nothing.
        itemView.setOnClickListener { v ->
            val actionItem: Any? = v.getTag()
            if (actionItem != null) {
                if (actionItem is AdvertItem) {
                    ActionDispatcher.onActionClick(actionItem, logData)
                }
            }
        }
    }

    override fun onDataChanged(data: ProductAdItem, position: Int) {
        setData(data)
    }

    fun setData(data: ProductAdItem) {
        // The overlay is chosen from the item's unit with the FOOD unit set and keeps the image's
        // current rounding params.
        binding.sdItemImg.getHierarchy()
            .setOverlayImage(
                getEmAdultDrawable(
                    itemView.getContext(),
                    getAdultDrawableType(
                        data.itemUnit,
                        GlobalUnitSet.FOOD
                    ),
                    binding.sdItemImg.getHierarchy().getRoundingParams()
                )
            )

        ProductImageBinder.setStoreImageData(
            binding.sdItemImg,
            data.imageUiData,
            101
        )

        binding.pvDeliveryInfo.setData(data.deliveryInfo, data, logData)
        binding.vExpCart.setCartData(data, logData, property.bridgeCallback)
        setTextOrHide(binding.tvProductTitle, data.productTitle)
        setTextOrHide(binding.tvProductNm, data.productDesc)
        setTextOrHide(binding.tvDcRate, data.priceData.dcRate)
        setTextOrHide(binding.tvDisplayPrice, data.priceData.dispPrice)
        setBenefitList(data.benefitList, false)
    }

    /**
     * Null or empty text hides the view with GONE so it takes no space; for example, an empty
     * dcRate collapses the discount label.
     */
    private fun <T : CharSequence?> setTextOrHide(view: TextView, data: T?) {
        if (data != null && data.length > 0) {
            view.setVisibility(View.VISIBLE)
            view.setText(data)
        } else {
            view.setVisibility(View.GONE)
        }
    }
}
