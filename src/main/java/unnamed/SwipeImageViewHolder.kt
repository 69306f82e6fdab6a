/*
 * Binds one product to a swipe card made of sub-view binders for media, ranking, price, benefits,
 * the like button, the title and the rating. onDataChanged gives each binder its part of the
 * ProductUnit, while onDataDuplicated refreshes only the like state and the size. The isSsgFit
 * flag is fixed at construction and chooses between the delivery-and-mall view and the ranking
 * view. As EditableData, the holder exposes its current ItemUnit and rebinds itself when an edited
 * one is applied.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView
import com.minolio.feature.product.unit.view.component.ProdUnitStarView
import unnamed.ProductTitleBinder as SwipeItemView

class SwipeImageViewHolder(view: View, property: ViewHolderProperty) :
    BaseViewHolder4<ViewBinding, ProductUnit>(UnitItemBindingFactory.getSwipeImageItemViewBinding(property.bridgeCallback, view), property), EditableData<ItemUnit> {
    /**
     * This is read once, so later changes to the bridge callback do not switch this holder's
     * branch.
     */
    private val isSsgFit = BenefitMapper.isSsgFit(property.bridgeCallback)

    private val dataView = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)

    // 배송 및 몰 정보
    private val deliveryAndMallView: ProdUnitDeliveryAndMallView? = itemView.findViewById<ProdUnitDeliveryAndMallView>(R.id.pvDeliveryAndMallInfo)

    // 평점
    private val starView: ProdUnitStarView = itemView.findViewById<ProdUnitStarView>(R.id.pvStar)

    /**
     * Site "7018" gets no LabelInfo for the ranking view. Every other site passes one with 15 as
     * its third argument.
     */
    private val labelInfo = if (ProductThemeSelector.getProductThemeSiteNo(bridgeCallback) == "7018") {
        null
    } else {
        LabelInfo(null, null, 15, null)
    }

    // 상단 랭킹 및 혜택 영역
    private val rankingView = TopBenefitHolder(itemView, property.bridgeCallback, labelInfo)

    // 가격 영역
    private val priceView = PriceViewBinder(itemView, ProductThemeSelector.getSwipe(property.bridgeCallback), property.bridgeCallback)

    // 가격 정보 혜택
    private val priceInfoView = BenefitLabelHolder(itemView)

    // 회원혜택
    private val membershipView = MemberBenefitLabelView(itemView)

    // 찜 버튼
    private val likeView = ProductActionButtons(itemView, property.bridgeCallback)

    private val swipeItemView = SwipeItemView(itemView, property.bridgeCallback, ProductThemeSelector.getSwipe(property.bridgeCallback))

    // 하단 혜택
    private val bottomBenefitView = BottomBenefitBinder2(itemView, property.bridgeCallback)

    override fun getClassInfo() = ItemUnit::class.java
    /**
     * The tag is cast directly, so calling this while the tag holds no ProductUnit throws.
     */
    override fun getData() = (itemView.tag as ProductUnit).itemUnit
    override fun onApplyEdition(data: ItemUnit) {
        // An ItemUnit that cannot be converted leaves the card unchanged. Otherwise the card is
        // rebound at its current adapter position.
        val productUnit = ProductUnitHelper.getProductUnitData(data, property.bridgeCallback) ?: return
        val position = bindingAdapterPosition
        setData(HolderInfo(SwipeImageViewHolder::class.java, productUnit), position)
    }
    override fun getVideoView() = dataView.autoVideoView

    init {
        // The gap matters only to the ranking view, which is bound only when isSsgFit is false.
        if (!isSsgFit) {
            rankingView.setGap(2f)
        }

        starView.initView(property.bridgeCallback)

        itemView.setOnClickListener {
            // Rapid repeat taps are dropped before the tag is read.
            if (ClickGuard.checkDoubleClick()) {
                return@setOnClickListener
            }
            if (itemView.tag is ProductUnit) {
                ActionDispatcher.onActionClick(itemView.tag as ProductUnit, logData)
            }
        }
    }

    override fun onDataChanged(data: ProductUnit, position: Int) {
        super.onDataChanged(data, position)
        applyItemSize(data)
        // Exactly one of the two top areas is bound, chosen by isSsgFit.
        if (isSsgFit) {
            deliveryAndMallView?.setData(data, logData)
        } else {
            rankingView.setData(data.rankingData, data.topBenefits, data.isCollapseTopBenefit)
        }
        bindRatioData(data)
        likeView.setData(data, logData)
        swipeItemView.setData(data)
        priceView.setData(data.priceData)
        priceInfoView.setData(data.priceInfoBenefits)
        membershipView.setData(data.ssgMembership)
        bindReviewInfo(data)
        bottomBenefitView.setData(data.bottomBenefits.listWithoutTag, data.isCollapseBottomBenefit, logData)
    }

    override fun onDataDuplicated(data: ProductUnit, position: Int) {
        super.onDataDuplicated(data, position)
        // A duplicate bind skips the full rebind.
        likeView.updateLikeStatus(data)
        applyItemSize(data)
    }

    private fun applyItemSize(data: ProductUnit) {
        // When both are zero, no size is overridden. A single positive value changes only that
        // dimension: width 300 with height 0 sets the width to 300 and keeps the current height.
        if (data.swipeItemWidth == 0 && data.swipeItemHeight == 0) return

        (itemView.layoutParams as ViewGroup.LayoutParams).apply {
            if (data.swipeItemWidth > 0) {
                width = data.swipeItemWidth
            }
            if (data.swipeItemHeight > 0) {
                height = data.swipeItemHeight
            }

            itemView.layoutParams = this
        }
    }

    private fun bindRatioData(data: ProductUnit) {
        dataView.setDataAndRatio(data, logData)
    }

    private fun bindReviewInfo(data: ProductUnit) {
        data.reviewInfo.let {
            // Null or zero-length reviewInfo hides the rating view. Otherwise the rating view
            // shows that text.
            if (it == null || it.length == 0) {
                starView.visibility = View.GONE
            } else {
                starView.visibility = View.VISIBLE
                starView.text = it
            }
        }
    }
}
