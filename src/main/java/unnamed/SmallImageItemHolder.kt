/*
 * Binds one swipe-list product row, spreading the work over helper binders that are built once per
 * holder on the same item view. A full bind (onDataChanged) sizes the row and feeds each helper. A
 * duplicate bind only resizes the row and refreshes a cart count. The current ProductUnit is read
 * back from itemView.tag by the click listener and getData. onApplyEdition rebuilds a ProductUnit
 * from an edited ItemUnit and sends it through setData.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.ProductTitleBinder as SwipeItemView

/**
 * The Emart-fit swipe image item (prod_unit_em_swipe_image_item), bound onto the view that
 * SwipeImageItemViewHolder inflates asynchronously. It shows the item as the Emart basic image
 * item does (media, expandable cart, delivery, price and benefits) at the swipe item's size.
 */
class SmallImageItemHolder(view: View, property: ViewHolderProperty) :
    BaseViewHolder4<ProdUnitEmSwipeImageBinding, ProductUnit>(ProdUnitEmSwipeImageBinding.bind(view), property), EditableData<ItemUnit> {

    /**
     * The swipe theme is chosen once from the bridge callback and shared by the title and price
     * binders.
     */
    private val theme = ProductThemeSelector.getSwipe(property.bridgeCallback)
    private val productInfoView = SwipeItemView(itemView, property.bridgeCallback, theme)
    private val priceView = PriceViewBinder(itemView, theme, property.bridgeCallback)
    private val benefitView = BottomBenefitBinder(itemView, property.bridgeCallback)
    private val priceBenefitView = BenefitLabelHolder(itemView)
    private val membershipView = MemberBenefitLabelView(itemView)
    private val mediaSection = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)

    init {
        binding.pvStar.initView(property.bridgeCallback)

        // Repeated taps inside the double-click guard are dropped.
        itemView.setOnClickListener {
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            (itemView.tag as? ProductUnit)?.let { ActionDispatcher.onActionClick(it, logData) }
        }
    }

    override fun getClassInfo() = ItemUnit::class.java

    /**
     * The non-null cast throws if the tag is not a ProductUnit, so this is only valid after a
     * bind.
     */
    override fun getData() = (itemView.tag as ProductUnit).itemUnit

    override fun onApplyEdition(data: ItemUnit) {
        // If no ProductUnit can be built from the edited item, the row keeps what it shows.
        // Otherwise the row is rebound at its current adapter position.
        val productUnit = ProductUnitHelper.getProductUnitData(data, property.bridgeCallback) ?: return
        setData(HolderInfo(SmallImageItemHolder::class.java, productUnit), bindingAdapterPosition)
    }

    override fun getVideoView(): View = mediaSection.autoVideoView

    override fun onPauseView() {
        super.onPauseView()
        // Only a visible cart is paused and resumed, matching onDataChanged, which hides the cart
        // when isExpCartBtnVisible is false.
        if (binding.vExpCart.visibility == View.VISIBLE) binding.vExpCart.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        if (binding.vExpCart.visibility == View.VISIBLE) binding.vExpCart.onResumeView()
    }

    override fun onDataChanged(data: ProductUnit, position: Int) {
        super.onDataChanged(data, position)
        applyItemSize(data)
        mediaSection.setDataAndRatio(data, logData)
        if (data.isExpCartBtnVisible) {
            binding.vExpCart.visibility = View.VISIBLE
            binding.vExpCart.setCartData(data, logData, property.bridgeCallback)
        } else {
            binding.vExpCart.visibility = View.GONE
        }
        productInfoView.setData(data)
        priceView.setData(data.priceData)
        val reviewInfo = data.reviewInfo
        // A null or empty review text hides the star view instead of showing it blank.
        if (reviewInfo.isNullOrEmpty()) {
            binding.pvStar.visibility = View.GONE
        } else {
            binding.pvStar.visibility = View.VISIBLE
            binding.pvStar.setText(reviewInfo)
        }
        binding.pvDeliveryInfo.setData(data, logData)
        benefitView.setData(data.bottomBenefits.listWithoutTag, logData)
        priceBenefitView.setData(data.priceInfoBenefits)
        membershipView.setData(data.ssgMembership)
    }

    /**
     * A duplicate bind refreshes only the cart count and the size.
     */
    override fun onDataDuplicated(data: ProductUnit, position: Int) {
        applyItemSize(data)
        // A sold-out item's count is refreshed through the media section, and any other item's
        // through the expandable cart.
        if (data.isSoldOut) mediaSection.updateCartCount() else binding.vExpCart.updateCartCount()
    }

    private fun applyItemSize(data: ProductUnit) {
        // When both sizes are zero the layout keeps its own size; a non-positive side is left as
        // it is.
        if (data.swipeItemWidth == 0 && data.swipeItemHeight == 0) return
        (itemView.layoutParams as ViewGroup.LayoutParams).apply {
            // Example: width 300 and height 0 sets only the width to 300 and keeps the current
            // height. The params are assigned back so the view lays itself out again.
            if (data.swipeItemWidth > 0) width = data.swipeItemWidth
            if (data.swipeItemHeight > 0) height = data.swipeItemHeight
            itemView.layoutParams = this
        }
    }
}
