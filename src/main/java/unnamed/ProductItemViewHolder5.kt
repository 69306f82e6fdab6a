/*
 * Binds a DynamicMessageItemUiData into the shared product item layout. The init block sets up the
 * image hierarchy and its mall-dependent corner rounding, forces the cart button visible, and
 * installs a click handler. That handler reads the item from itemView.tag, goes back a screen,
 * then dispatches the item's action. onDataChanged fills the image, adult overlay, delivery info,
 * purchase-interval badge, texts, cart button and benefits. onDataDuplicated refreshes only the
 * cart button.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ProductItemViewHolder5(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<ProductItemBinding2, DynamicMessageItemUiData>(ProductItemBinding2.inflate(parent.getInflater(), parent, false), property) {
    private val bottomBenefitView = BottomBenefitBinder2(itemView, property.bridgeCallback)


    init {
        binding.apply {
            sdImage.hierarchy = FrescoImageLoader.getHierarchy(sdImage)
            // Corners are rounded by 4 dp for mall or grocery displays, and left square (0)
            // otherwise.
            sdImage.setRoundCorners(if (displayMall.isEmartMallOrGrocery) UiFormatUtils.toPx(4) else 0f)
            // The shared item layout starts the cart button gone for its other holders.
            btnCart.visibility = View.VISIBLE
            itemView.setOnClickListener {
                // Clicks are ignored unless the tag holds a DynamicMessageItemUiData. The back
                // press happens before the action is dispatched.
                val item = itemView.tag as? DynamicMessageItemUiData ?: return@setOnClickListener
                bridgeCallback.screen.onBackPressed()
                ActionDispatcher.onActionClick(item, logData)
            }
        }
    }

    override fun onDataChanged(data: DynamicMessageItemUiData, position: Int) {
        //이미지
        FrescoImageLoader.loadImage(102, binding.sdImage, data.imageUrl, null)
        binding.sdImage.hierarchy.setOverlayImage(
            BenefitMapper.getAdultDrawable(
                itemView.context,
                BenefitMapper.getAdultDrawableType(data.itemUnit, bridgeCallback, OnlyAdultDrawable.Anchor.EndAnchor)
            )
        )
        //픽업/배송
        binding.vDelivery.setData(data.deliveryInfo, data, logData)
        binding.lcBadge.apply {
            // Shown only when an interval string is present; the text is set either way.
            visibility = if(!data.lastPurchaseInterval.isNullOrEmpty()) View.VISIBLE else View.GONE
            setText(itemView.context.getString(StringResourceIds.dynamic_message_item_purchase_interval, data.lastPurchaseInterval))
        }
        // The badge row is shown if either delivery or the interval badge is visible. It must run
        // after both are set above, since it reads their visibility.
        binding.lyBadge.visibility = if (binding.vDelivery.visibility == View.VISIBLE || binding.lcBadge.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // 상품명
        binding.tvItemNm.setTextWithVisibility(data.itemNm)
        // 할인율
        binding.tvDcRate.setTextWithVisibility(data.priceData.dcRate)
        // 판매가
        binding.tvDisplayPrice.text = data.priceData.dispPrice
        // 카트 버튼
        binding.btnCart.onDataChanged(data, logData, false)
        // 베니핏
        bottomBenefitView.setData(data.bottomBenefits, false, logData)
    }

    /**
     * A duplicated bind refreshes only the cart button and leaves the image, texts and badges as
     * they are.
     */
    override fun onDataDuplicated(data: DynamicMessageItemUiData, position: Int) {
        binding.btnCart.onDataDuplicated(data)
    }
}
