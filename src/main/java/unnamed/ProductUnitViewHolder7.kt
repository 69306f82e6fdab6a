/*
 * Binds a ProductUnit to one list row made of several sub-binders (product info, price, benefit
 * labels, membership, media), plus a star view and an expandable cart view. The row's current
 * ProductUnit lives in itemView.tag, which the cart success callback, getData and onApplyEdition
 * all read; onApplyEdition replaces the tag and then rebinds through onDataChanged. Pause and
 * resume reach the cart view only while it is visible. onDataDuplicated refreshes just a cart
 * count instead of rebinding the whole row.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.api.abcmm.result.PayResult
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.ProductTheme
import com.video.view.AutoVideoView
import unnamed.ProductUnitHelper.getProductUnitData
import unnamed.ProductTitleBinder as SwipeItemView

open class ProductUnitViewHolder7 private constructor(
    binding: ProdUnitEmBasicImageItemBinding,
    property: ViewHolderProperty
) : BaseViewHolder4<ProdUnitEmBasicImageItemBinding, ProductUnit>(binding, property), EditableData<ItemUnit>, CartActionCallback2 {

    /**
     * The theme is picked once, at construction, from the bridge callback, and the product info
     * and price binders share it.
     */
    private val theme: ProductTheme = ProductThemeSelector.getProduct(property.bridgeCallback)
    private val productInfoView = SwipeItemView(itemView, property.bridgeCallback, theme)
    private val priceView = PriceViewBinder(itemView, theme, property.bridgeCallback)
    private val benefitView = BottomBenefitBinder(itemView, property.bridgeCallback)
    private val priceBenefitView = BenefitLabelHolder(itemView)
    private val membershipView = MemberBenefitLabelView(itemView)
    private val mediaSection = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)

    init {
        binding.pvStar.initView(property.bridgeCallback)

        // The media section and the expandable cart share this one listener, so a successful pay
        // result from either one reports the same cart-success event.
        val listener = object : ResultCallback5<PayResult>() {
            override fun onSuccess(result: PayResult) {
                // The tag is read when the callback fires, not when the holder is built, so a
                // recycled holder reports the item it holds now; if the tag is not a ProductUnit,
                // nothing is reported.
                val data = itemView.tag as? ProductUnit ?: return
                // The call is made only when customProperty implements CartActionListener;
                // otherwise the success is dropped.
                val listener = property.customProperty as? CartActionListener
                listener?.successCartAction(data.itemUnit, bindingAdapterPosition, requireIndexInfo())
            }

            override fun onFailed(caller: Any?) {

            }
        }
        mediaSection.setCartUiCallback(listener)
        binding.vExpCart.setCartUiCallback(listener)
    }

    /**
     * Inflates into parent without attaching, so the RecyclerView can attach the view itself.
     */
    constructor(parent: ViewGroup, property: ViewHolderProperty) : this(
        ProdUnitEmBasicImageItemBinding.inflate(getInflater(parent), parent, false),
        property
    )

    constructor(view: View, property: ViewHolderProperty) : this(
        ProdUnitEmBasicImageItemBinding.bind(view),
        property
    )

    private fun showReviewInfo(data: ProductUnit) {
        val reviewInfo = data.reviewInfo
        // Null or empty review text hides the star view with GONE, so it takes no space.
        if (reviewInfo.isNullOrEmpty()) {
            binding.pvStar.visibility = View.GONE
        } else {
            binding.pvStar.visibility = View.VISIBLE
            binding.pvStar.setText(reviewInfo)
        }
    }

    @CallSuper
    override fun onPauseView() {
        super.onPauseView()
        // Super runs first. The cart view is paused only while shown, so a hidden cart gets no
        // pause or resume calls.
        if (binding.vExpCart.visibility == View.VISIBLE) {
            binding.vExpCart.onPauseView()
        }
    }

    @CallSuper
    override fun onResumeView() {
        super.onResumeView()
        if (binding.vExpCart.visibility == View.VISIBLE) {
            binding.vExpCart.onResumeView()
        }
    }


    private fun bindExpCart(data: ProductUnit) {
        // The visibility set here also decides whether onPauseView and onResumeView are passed on
        // to the cart view.
        if (data.isExpCartBtnVisible) {
            binding.vExpCart.visibility = View.VISIBLE
            binding.vExpCart.setCartData(data, logData, property.bridgeCallback)
        } else {
            binding.vExpCart.visibility = View.GONE
        }
    }

    private fun bindDeliveryInfo(data: ProductUnit) {
        binding.pvDeliveryInfo.setData(data, logData)
    }

    private fun bindMedia(data: ProductUnit) {
        // Sets the aspect ratio from the representative media before passing the data and the
        // current logData.
        mediaSection.setRatio(data.repMediaData.ratio)
        mediaSection.setData(data, logData)
    }

    override fun getVideoView(): View {
        return mediaSection.autoVideoView
    }

    override fun setDisableCartAction(disable: Boolean) {
        binding.vExpCart.setDisableExpandCartBtn(disable)
    }

    override fun setCartClickListener(listener: View.OnClickListener) {
        binding.vExpCart.cartButton.setOnClickListener(listener)
    }

    override fun setMediaViewClickCallback(callback: AutoVideoView.ClickCallback) {
        mediaSection.autoVideoView.setClickCallback(callback)
    }

    override fun getClassInfo(): Class<ItemUnit> {
        return ItemUnit::class.java
    }

    override fun getData(): ItemUnit {
        // Needs itemView.tag to hold a ProductUnit; any other value makes this cast throw.
        return (itemView.tag as ProductUnit).itemUnit
    }

    override fun onApplyEdition(data: ItemUnit) {
        // If the edited ItemUnit converts to null, the row keeps its old tag and binding.
        // Otherwise the tag is replaced first, so getData and the cart callback see the new item,
        // and then the row is rebound at its current adapter position.
        val newProductUnit = getProductUnitData(data, property.bridgeCallback)
        if (newProductUnit != null) {
            itemView.tag = newProductUnit
            onDataChanged(newProductUnit, bindingAdapterPosition)
        }
    }

    override fun onDataChanged(data: ProductUnit, position: Int) {
        // Does a full rebind: super first, then each section in turn. Bottom benefits are bound
        // from listWithoutTag together with logData.
        super.onDataChanged(data, position)
        bindMedia(data)
        bindExpCart(data)
        productInfoView.setData(data)
        priceView.setData(data.priceData)
        showReviewInfo(data)
        bindDeliveryInfo(data)
        benefitView.setData(data.bottomBenefits.listWithoutTag, logData)
        priceBenefitView.setData(data.priceInfoBenefits)
        membershipView.setData(data.ssgMembership)
    }

    override fun onDataDuplicated(data: ProductUnit, position: Int) {
        // When the same item is bound again, only a cart count is refreshed: on the media section
        // if the item is sold out, otherwise on the expandable cart.
        if (data.isSoldOut) {
            mediaSection.updateCartCount()
        } else {
            binding.vExpCart.updateCartCount()
        }
    }

    fun setBenefitViewPool(pool: RecyclerView.RecycledViewPool?) {

    }


}
