/*
 * Binds a recommended product unit into a review-style list card. The card shows video, review
 * stars, an expandable cart button, the name, price, delivery and shipping details, and benefits.
 * The price, shipping, video and benefit binders are built once per holder from the bridge
 * callback and are refilled on every onDataChanged. The holder also serves as an editable-data
 * target: getData reads the ItemUnit out of the ProductUnit stored in itemView.tag, and
 * onApplyEdition rebuilds the unit, stores it back in the tag and rebinds.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.ProductTheme
import unnamed.PriceViewBinder as PriceView

class ProductReviewItemViewHolder(view: View, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder4<ReviewBinding, RecomItemUnit>(ReviewBinding.bind(view), property),
    EditableData<ItemUnit> {
    val productTheme: ProductTheme =
        ProductThemeSelector.getReview(property.bridgeCallback)

    private val priceView = PriceView(itemView, productTheme, property.bridgeCallback)
    private val shippingInfoView = ReviewViewHolder(itemView, property.bridgeCallback)
    private val videoPlayerView = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)
    private val benefitView = BottomBenefitBinder2(itemView, property.bridgeCallback)

    init {
        binding.pvStar.initView(property.bridgeCallback)
        val reviewBinding = binding
        // The heights measured from these views are passed back to size the back panel behind the
        // card.
        TextHeightCalculator2 { height -> setBackPanelHeight(reviewBinding, height) }.calculate(
            reviewBinding.pvDeliveryInfo,
            reviewBinding.tvProductNm,
            reviewBinding.sMiddle,
            reviewBinding.tvDisplayPrice,
            reviewBinding.rvReviewNewThumbnail,
            reviewBinding.tvReviewContent,
            reviewBinding.rvBottomMark
        )
    }

    private fun setBackPanelHeight(reviewBinding: ReviewBinding, height: Int) {
        val v = reviewBinding.sBackPanel
        // Reassigning layoutParams makes the view request a new layout. Changing params.height
        // alone would not re-lay it out.
        val params = v.layoutParams as ViewGroup.LayoutParams
        params.height = height
        v.layoutParams = params
    }

    private fun updateExpCart(data: RecomItemUnit) {
        if (data.isExpCartBtnVisible) {
            binding.vExpCart.visibility = View.VISIBLE
            binding.vExpCart.setCartData(data, logData, property.bridgeCallback)
        } else {
            binding.vExpCart.visibility = View.GONE
        }
    }

    private fun updateDeliveryInfo(data: RecomItemUnit) {
        binding.pvDeliveryInfo.setData(data, logData)
    }

    private fun updateVideo(data: RecomItemUnit) {
        videoPlayerView.setData(data = data, logData = logData)
    }

    override fun getClassInfo(): Class<ItemUnit> = ItemUnit::class.java

    override fun getVideoView(): View {
        return videoPlayerView.autoVideoView
    }

    override fun onPauseView() {
        super.onPauseView()
        // Pause and resume reach the cart view only while it is visible; a GONE cart is left
        // untouched.
        if (binding.vExpCart.visibility == View.VISIBLE) {
            binding.vExpCart.onPauseView()
        }
    }

    override fun onResumeView() {
        super.onResumeView()
        if (binding.vExpCart.visibility == View.VISIBLE) {
            binding.vExpCart.onResumeView()
        }
    }

    fun updateReviewStar(data: RecomItemUnit) {
        // The star text shows only for a non-null, non-empty reviewInfo; a null or empty value
        // hides it.
        data.reviewInfo?.let {
            if (it.isNotEmpty()) {
                binding.pvStar.visibility = View.VISIBLE
                binding.pvStar.setText(it)
            } else {
                binding.pvStar.visibility = View.GONE
            }
        } ?: run {
            binding.pvStar.visibility = View.GONE
        }
    }

    override fun getData(): ItemUnit {
        // Requires itemView.tag to hold a ProductUnit; any other value, including null, makes the
        // cast fail.
        return (itemView.tag as ProductUnit).itemUnit
    }

    override fun onApplyEdition(data: ItemUnit) {
        val roundData = ReviewUnitUtils.getReviewUnitData(data, property.bridgeCallback)
        // A null result leaves the tag and the bound views unchanged.
        roundData?.let {
            itemView.tag = it
            onDataChanged(it, bindingAdapterPosition)
        }
    }

    override fun onDataDuplicated(data: RecomItemUnit, position: Int) {
        // On a duplicate bind only the cart count is refreshed. It is refreshed in the video
        // player when the item is sold out, and in the expandable cart otherwise.
        if (data.isSoldOut) {
            videoPlayerView.updateCartCount()
        } else {
            binding.vExpCart.updateCartCount()
        }
    }

    override fun onDataChanged(data: RecomItemUnit, position: Int) {
        super.onDataChanged(data, position)

        // Each sub-view is rebound from the same data. Benefits are rebuilt from the shipping cost
        // info and are always shown expanded.
        updateVideo(data)
        updateReviewStar(data)
        updateExpCart(data)
        binding.tvProductNm.text = data.productNmNoMall
        priceView.setData(data.priceData)
        updateDeliveryInfo(data)
        shippingInfoView.setData(data, logData)
        benefitView.setData(
            benefitList = BenefitMapper.getBenefitFromShppcstInfo(
                data.itemUnit.shppcstInfo,
                UnitSetResolver.getUnitSet(bridgeCallback)
            ),
            isCollapse = false,
            logData = logData
        )
    }
}
