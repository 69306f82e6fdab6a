/*
 * Binds a review product unit to a list row by handing the same item to several sub-binders on
 * each onDataChanged: media, title, price, benefits and like buttons. isSsgFit is fixed when the
 * holder is built and decides whether the delivery and mall view is filled, or the top benefit and
 * like views. A duplicate bind only refreshes the like status. Through EditableData it exposes the
 * bound item's ItemUnit and rebuilds the row from an edited ItemUnit.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView
import unnamed.UnitSetResolver as UnitStyleProvider
import unnamed.ProductThemeSelector as ThemeProvider
import unnamed.RecomItemUnit as ReviewProductUnit
import unnamed.UnitItemBindingFactory as UnitViewBindingFactory

/**
 * 상품평 상품 ViewHolder
 *
 */
open class ReviewItemViewHolder(binding: ViewBinding, property: ViewHolderProperty) :
    BaseViewHolder4<ViewBinding, ReviewProductUnit>(binding, property),
    EditableData<ItemUnit> {

    /**
     * Picks the binding layout from the bridge callback before delegating to the primary
     * constructor.
     */
    constructor(parent: ViewGroup, property: ViewHolderProperty) :
        this(UnitViewBindingFactory.getReviewItemViewBinding(property.bridgeCallback, parent), property)

    /**
     * Read once at construction, so the branch taken in onDataChanged never changes for this
     * holder.
     */
    val isSsgFit: Boolean = BenefitMapper.isSsgFit(property.bridgeCallback)
    /**
     * Layouts without sTop or pvDeliveryAndMallInfo leave these null, and the safe calls below
     * then skip them.
     */
    private val topSpace: Space? = itemView.findViewById(R.id.sTop)
    private val videoDelegate = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)
    val deliveryAndMallView: ProdUnitDeliveryAndMallView? = itemView.findViewById(R.id.pvDeliveryAndMallInfo)
    private val reviewTitleView = ReviewViewHolder(itemView, property.bridgeCallback)
    private val topBenefitView = TopBenefitHolder(itemView, property.bridgeCallback)
    private val benefitView = BottomBenefitBinder2(itemView, property.bridgeCallback)
    private val priceView = PriceViewBinder(itemView, ThemeProvider.getReview(property.bridgeCallback), property.bridgeCallback)
    private val likeView = ProductActionButtons(itemView, property.bridgeCallback)
    private val reviewContentView = ProductTitleBinder(itemView, property.bridgeCallback, ThemeProvider.getReview(property.bridgeCallback))

    override fun getClassInfo(): Class<ItemUnit> = ItemUnit::class.java
    override fun getVideoView(): View? = videoDelegate.autoVideoView

    init {
        // The item is read from the view tag when the click happens, so a recycled holder acts on
        // its current item. Repeated taps rejected by ClickGuard and tags that are not a
        // ReviewProductUnit do nothing.
        itemView.setOnClickListener { v ->
            if (ClickGuard.checkDoubleClick()) {
                return@setOnClickListener
            }
            val tag = v.tag
            if (tag is ReviewProductUnit) {
                ActionDispatcher.onActionClick(tag, logData)
            }
        }
    }

    override fun onDataChanged(item: ReviewProductUnit, position: Int) {
        super.onDataChanged(item, position)
        if (isSsgFit) {
            deliveryAndMallView?.setData(item, logData)
        } else {
            updateTopBenefit(item)
            likeView.setData(item, logData)
        }
        videoDelegate.setData(item, logData)
        videoDelegate.setReviewInfoData(item)
        reviewContentView.setData(item)
        priceView.setData(item.priceData)

        reviewTitleView.setData(item, logData)
        // The bottom benefit is built from the item's shipping cost info, mapped for the unit set
        // of the current bridge callback.
        val benefit = BenefitMapper.getBenefitFromShppcstInfo(item.itemUnit.shppcstInfo, UnitStyleProvider.getUnitSet(bridgeCallback))
        benefitView.setData(benefit, false, logData)
    }

    override fun onDataDuplicated(item: ReviewProductUnit, position: Int) {
        super.onDataDuplicated(item, position)
        likeView.updateLikeStatus(item)
    }

    fun updateTopBenefit(item: ProductUnit) {
        // site 6005 shows no top benefit area
        if (property.bridgeCallback.getDisplayMall().siteNo == "6005") {
            return
        }
        // The spacer above hides when the benefits are collapsed, which matches the collapse flag
        // given to the binder.
        topSpace?.isVisible = !item.isCollapseTopBenefit
        topBenefitView.setData(item.rankingData, item.topBenefits, item.isCollapseTopBenefit)
    }

    /**
     * Expects the view tag to hold a ProductUnit; any other tag makes the cast throw
     * ClassCastException.
     */
    override fun getData(): ItemUnit = (itemView.tag as ProductUnit).itemUnit

    override fun onApplyEdition(data: ItemUnit) {
        val reviewUnit = ReviewUnitUtils.getReviewUnitData(data, property.bridgeCallback)
        // A null result leaves the row unchanged; otherwise the row is rebound at its current
        // adapter position through setData.
        reviewUnit?.let { setData(HolderInfo(javaClass, it), bindingAdapterPosition) }
    }

}
