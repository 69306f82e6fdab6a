/*
 * Binds a recommended item into the review stack layout by handing each area of the row to its own
 * helper: video, cart button, price, delivery, review and bottom benefits. It also supports
 * editing. getData reads the item unit from the ProductUnit held in itemView.tag. onApplyEdition
 * rebuilds review data from an edited unit, stores it as the new tag and binds it again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.ProductTheme

/**
 * 리뷰 제품 유닛 뷰홀더
 */
class ReviewUnitViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder4<ProdUnitEmReviewStackItemBinding, RecomItemUnit>(
        ProdUnitEmReviewStackItemBinding.inflate(getInflater(parent), parent, false),
        property
    ), EditableData<ItemUnit> {

    /**
     * Must stay declared above priceBinder, because property initializers run in order and
     * priceBinder reads this theme.
     */
    val theme: ProductTheme = ProductThemeSelector.getReview(property.bridgeCallback)

    val priceBinder = PriceViewBinder(itemView, theme, property.bridgeCallback)

    val reviewBinder = ReviewViewHolder(itemView, property.bridgeCallback)

    val mediaWrapper =
        ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)

    val benefitBinder = BottomBenefitBinder2(itemView, property.bridgeCallback)

    init {
        binding.pvStar.initView(property.bridgeCallback)
    }

    override fun getClassInfo(): Class<ItemUnit> = ItemUnit::class.java

    override fun getVideoView(): View = mediaWrapper.autoVideoView

    override fun onPauseView() {
        super.onPauseView()

        // The cart view is paused only while shown; bindExpCart hides it with GONE when the item
        // has no cart button.
        if (binding.vExpCart.isVisible) {
            binding.vExpCart.onPauseView()
        }
    }

    override fun onResumeView() {
        super.onResumeView()

        if (binding.vExpCart.isVisible) {
            binding.vExpCart.onResumeView()
        }
    }

    /**
     * Binds each area in turn from the same data. logData is passed on to the media, cart,
     * delivery, review and benefit helpers.
     */
    override fun onDataChanged(data: RecomItemUnit, position: Int) {
        super.onDataChanged(data, position)

        bindVideo(data)
        bindExpCart(data)

        binding.tvProductNm.text = data.productNmNoMall

        // 가격 그리기
        priceBinder.setData(data.priceData)

        // 배송 정보 영역 그리기
        bindDeliveryInfo(data)

        // 리뷰 정보 그리기
        reviewBinder.setData(data, logData)

        // 하단 혜택정보 그리기
        val benefits =
            BenefitMapper.getBenefitFromShppcstInfo(data.itemUnit.shppcstInfo, UnitSetResolver.getUnitSet(bridgeCallback))
        benefitBinder.setData(benefits, false, logData)
    }

    /**
     * When the same data is bound again, only the cart count is refreshed. Sold-out items update
     * it through the media wrapper; other items update it through the cart button view.
     */
    override fun onDataDuplicated(data: RecomItemUnit, position: Int) {
        if (data.isSoldOut) {
            mediaWrapper.updateCartCount()
        } else {
            binding.vExpCart.updateCartCount()
        }
    }

    /**
     * 동영상 데이터 연결
     */
    private fun bindVideo(data: RecomItemUnit) {
        mediaWrapper.setData(data, logData)
    }

    /**
     * 장바구니 버튼 그리기
     */
    private fun bindExpCart(data: RecomItemUnit) {
        if (data.isExpCartBtnVisible) {
            binding.vExpCart.visibility = View.VISIBLE
            binding.vExpCart.setCartData(data, logData, property.bridgeCallback)
        } else {
            binding.vExpCart.visibility = View.GONE
        }
    }

    /**
     * 배송 정보 영역 그리기
     */
    private fun bindDeliveryInfo(data: RecomItemUnit) {
        binding.pvDeliveryInfo.setData(data, logData)
    }

    /**
     * 수정데이터 처리
     */
    override fun getData(): ItemUnit {
        // Requires itemView.tag to hold a ProductUnit; if the tag is null or of another type, the
        // cast throws.
        val productUnit = itemView.tag as ProductUnit

        return productUnit.itemUnit
    }

    /**
     * 수정전 데이터로 새로 가공
     */
    override fun onApplyEdition(data: ItemUnit) {
        val reviewUnitData = ReviewUnitUtils.getReviewUnitData(data, property.bridgeCallback)

        // If no review data can be built, the tag and the view stay unchanged. Otherwise the new
        // data replaces the tag and is bound again at the current adapter position.
        reviewUnitData?.let {
            itemView.tag = it
            onDataChanged(it, bindingAdapterPosition)
        }
    }
}
