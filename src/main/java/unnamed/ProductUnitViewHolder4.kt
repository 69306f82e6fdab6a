/*
 * Binds a ProductUnit into a mini-list product row by handing parts of it to helper binders (title
 * info, price, media/sold-out cart, benefits) and to binding views (delivery, stars, expanded
 * cart). onDataChanged does a full bind, and onDataDuplicated refreshes just one cart count.
 * onApplyEdition rebuilds the unit from an edited ItemUnit and rebinds it. As EditableData the
 * holder exposes the ItemUnit read from itemView.tag. Pause and resume reach the expanded cart
 * only while it is visible.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.ProductTheme
import unnamed.ProductTitleBinder as SwipeItemView
import unnamed.ProdUnitMiniListItemViewProperty as MiniListItemViewProperty

class ProductUnitViewHolder4(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder4<ProductUnitBinding, ProductUnit>(ProductUnitBinding.inflate(parent.inflater, parent, false), property), EditableData<ItemUnit> {

    /**
     * Resolved once per holder and shared by the info and price binders.
     */
    private val productTheme: ProductTheme = ProductThemeSelector.getMiniList(property.bridgeCallback)

    private val infoView = SwipeItemView(itemView, property.bridgeCallback, productTheme)

    private val priceView = PriceViewBinder(itemView, productTheme, property.bridgeCallback)

    private val soldOutCartView = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)

    private val benefitView = BottomBenefitBinder2(itemView, property.bridgeCallback)

    /**
     * When the custom property asks for a fixed height, the row height is forced to
     * maxEmItemViewHeight; otherwise the inflated layout params stay as they are.
     */
    init {
        (property.customProperty as? MiniListItemViewProperty)?.takeIf { it.fixItemViewMaxHeight }?.let { prop ->
            itemView.layoutParams = itemView.layoutParams.apply {
                height = prop.maxEmItemViewHeight
            }
        }

        // Set up once here, so bindReviewInfo later only toggles visibility and sets text.
        binding.pvStar.initView(property.bridgeCallback)
    }

    override fun onPauseView() {
        super.onPauseView()

        // A GONE expanded cart was never given data for the current item, so it is not paused here
        // or resumed below.
        if(binding.vExpCart.visibility == View.VISIBLE) {
            binding.vExpCart.onPauseView()
        }
    }

    override fun onResumeView() {
        super.onResumeView()

        if(binding.vExpCart.visibility == View.VISIBLE) {
            binding.vExpCart.onResumeView()
        }
    }

    override fun getClassInfo(): Class<ItemUnit> {
        return ItemUnit::class.java
    }

    override fun getData(): ItemUnit {
        // Expects itemView.tag to hold a ProductUnit; onApplyEdition keeps the tag in step with
        // each edit.
        return (itemView.tag as ProductUnit).itemUnit
    }

    override fun onApplyEdition(data: ItemUnit) {
        // If onJsonChanged returns null, the edit is dropped and both the tag and the row keep the
        // previous unit.
        val productUnit = onJsonChanged(data, property.bridgeCallback)

        productUnit?.let {
            itemView.tag = it
            onDataChanged(it, bindingAdapterPosition)
        }
    }


    override fun onDataChanged(data: ProductUnit, position: Int) {
        super.onDataChanged(data, position)

        bindCartSection(data)
        bindDeliveryInfo(data)
        infoView.setData(data)
        priceView.setData(data.priceData)
        bindExpCart(data)
        bindReviewInfo(data)

        // Benefit content comes from shppcstInfo combined with the unit set resolved from the
        // bridge callback.
        benefitView.setData(getBenefitFromShppcstInfo(data.itemUnit.shppcstInfo, UnitSetResolver.getUnitSet(bridgeCallback)), false, logData)
    }

    override fun onDataDuplicated(data: ProductUnit, position: Int) {
        // A duplicate bind skips the full rebind and only refreshes the cart count: on the media
        // wrapper for sold-out items, otherwise on the expanded cart.
        if (data.isSoldOut) {
            soldOutCartView.updateCartCount()
        } else {
            binding.vExpCart.updateCartCount()
        }
    }

    private fun bindExpCart(data: ProductUnit) {

        if(data.isExpCartBtnVisible) {
            binding.vExpCart.visibility = View.VISIBLE
            binding.vExpCart.setCartData(data, logData, property.bridgeCallback)
        } else {
            binding.vExpCart.visibility = View.GONE
        }
    }

    private fun bindDeliveryInfo(data: ProductUnit) {
        binding.pvDeliveryInfo.setData(data, logData)
    }

    private fun bindCartSection(data: ProductUnit) {
        soldOutCartView.setData(data, logData, null, PmTopRightItemVisibleOption(false, true))
    }

    private fun bindReviewInfo(data: ProductUnit) {
        val reviewInfo = data.reviewInfo
        // Null or empty review text hides the star view instead of showing it blank.
        if (reviewInfo.isNullOrEmpty()) {
            binding.pvStar.visibility = View.GONE
        } else {
            binding.pvStar.visibility = View.VISIBLE
            binding.pvStar.setText(reviewInfo)
        }
    }
}
