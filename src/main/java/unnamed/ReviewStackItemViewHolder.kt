package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * The review product unit of the unit sets other than FOOD (ReviewUnitViewHolder draws FOOD's):
 * the item's media, name, price, delivery and mall, its review with thumbnails and its bottom
 * benefits, on prod_unit_review_stack_item.
 */
class ReviewStackItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder4<ViewBinding, RecomItemUnit>(
        UnitItemBindingFactory.getReviewStackItemViewBinding(property.bridgeCallback, parent),
        property
    ), EditableData<ItemUnit> {

    private val stackBinding = binding as ProdUnitReviewStackItemBinding

    private val priceBinder = PriceViewBinder(itemView, ProductThemeSelector.getReview(property.bridgeCallback), property.bridgeCallback)

    private val reviewBinder = ReviewViewHolder(itemView, property.bridgeCallback)

    private val mediaWrapper = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)

    private val actionButtons = ProductActionButtons(itemView, property.bridgeCallback)

    private val benefitBinder = BottomBenefitBinder2(itemView, property.bridgeCallback)

    init {
        stackBinding.pvStar.initView(property.bridgeCallback)

        // Repeated taps inside the double-click guard are dropped.
        itemView.setOnClickListener {
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            (itemView.tag as? ProductUnit)?.let { ActionDispatcher.onActionClick(it, logData) }
        }
    }

    override fun getClassInfo(): Class<ItemUnit> = ItemUnit::class.java

    override fun getVideoView(): View = mediaWrapper.autoVideoView

    override fun onDataChanged(data: RecomItemUnit, position: Int) {
        super.onDataChanged(data, position)

        mediaWrapper.setData(data, logData)
        actionButtons.setData(data, logData)
        stackBinding.tvProductNm.text = data.productNmNoMall
        priceBinder.setData(data.priceData)
        stackBinding.pvDeliveryAndMallInfo.setData(data, logData)
        reviewBinder.setData(data, logData)

        val benefits =
            BenefitMapper.getBenefitFromShppcstInfo(data.itemUnit.shppcstInfo, UnitSetResolver.getUnitSet(bridgeCallback))
        benefitBinder.setData(benefits, false, logData)
    }

    /**
     * A duplicate bind only refreshes the like state and the cart count.
     */
    override fun onDataDuplicated(data: RecomItemUnit, position: Int) {
        actionButtons.updateLikeStatus(data)
        if (data.isSoldOut) mediaWrapper.updateCartCount()
    }

    override fun getData(): ItemUnit = (itemView.tag as ProductUnit).itemUnit

    override fun onApplyEdition(data: ItemUnit) {
        // When no review data can be built, the tag and the shown content keep their values.
        ReviewUnitUtils.getReviewUnitData(data, property.bridgeCallback)?.let {
            itemView.tag = it
            onDataChanged(it, bindingAdapterPosition)
        }
    }
}
