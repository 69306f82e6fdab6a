/*
 * Binds a ProductUnit into a product list row made from the basic image item binding, passing each
 * part of the data to a sub-holder or component view. onDataChanged runs the base binding first.
 * It then fills either delivery-and-mall info or the thumbnail ranking and top benefits, followed
 * by cart, media, action, title, price benefit, membership, review and color chip data. Clicks and
 * cart results read the product back from itemView.tag, so they act only while the tag holds a
 * ProductUnit.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.api.abcmm.result.PayResult
import com.minolio.feature.product.unit.view.component.ProdUnitColorChipView
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView
import com.minolio.feature.product.unit.view.component.ProdUnitStarView
import unnamed.ProductTitleBinder as SwipeItemView
import unnamed.UnitItemBindingFactory as ProdUnitBindingFactory

/**
 * viewHolder for product unit list using the basic image item binding
 * this viewHolder may have delivery and mall info
 */
open class ProdUnitViewHolder :
    ProductUnitViewHolder8<ViewBinding, ProductUnit> {

    /**
     * Null when the layout has no view with this id; it is only updated in forced fit mode.
     */
    private val deliveryAndMallView: ProdUnitDeliveryAndMallView? = itemView
        .findViewById(ViewIds.pvDeliveryAndMallInfo)

    private val commonInfoView: SwipeItemView = SwipeItemView(
        itemView,
        property.bridgeCallback,
        productTheme,
    )

    private val starView: ProdUnitStarView

    private val colorChipView: ProdUnitColorChipView

    /**
     * The two constructors differ only in whether the factory receives the row view or the parent;
     * isForceSsgFit goes to both the factory and the base class.
     */
    @JvmOverloads
    constructor(
        view: View,
        property: ViewHolderProperty,
        isForceSsgFit: Boolean = false,
    ) : super(
        ProdUnitBindingFactory.getBasicImageItemViewBinding(property.bridgeCallback, view, isForceSsgFit),
        property,
        isForceSsgFit,
    )


    @JvmOverloads
    constructor(
        parent: ViewGroup,
        property: ViewHolderProperty,
        isForceSsgFit: Boolean = false,
    ) : super(
        ProdUnitBindingFactory.getBasicImageItemViewBinding(property.bridgeCallback, parent, isForceSsgFit),
        property,
        isForceSsgFit,
    )

    init {
        starView = itemView.findViewById(ViewIds.pvStar)
        colorChipView = itemView.findViewById(ViewIds.rvColorChip)
        starView.initView(property.bridgeCallback)
        // A cart success is reported only when the custom property implements CartActionListener,
        // with this row's adapter position and index info; failures are ignored.
        actionHolder.cartUiCallback = (object :
            ResultCallback5<PayResult>() {
            override fun onSuccess(response: PayResult) {
                val productUnit = itemView.tag as? ProductUnit
                if (productUnit != null) {
                    val customProperty = property.customProperty
                    if (customProperty is CartActionListener) {
                        customProperty.successCartAction(
                            productUnit.itemUnit,
                            bindingAdapterPosition,
                            requireIndexInfo(),
                        )
                    }
                }
            }

            override fun onFailed(data: Any?) {
            }
        })

        // The whole row is the click target, and a rapid second click is discarded before the tag
        // is checked.
        itemView.setOnClickListener {
            // 만약 상품에 대한 데이터가 아니면 return 한다
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            if (itemView.tag is ProductUnit) {
                val clickedItem = itemView.tag as ProductUnit
                ActionDispatcher.onActionClick(clickedItem, logData)
            }
        }
    }

    override fun getVideoView(): View? = mediaHolder.autoVideoView

    override fun onDataChanged(data: ProductUnit, position: Int) {
        super.onDataChanged(data, position)
        // Forced fit mode shows delivery and mall info in place of thumbnail ranking and top
        // benefits, so one call never updates both.
        if (isForceSsgFit()) {
            deliveryAndMallView?.setData(data, logData)
        } else {
            thumbnailHolder.setData(
                rankingData = data.rankingData,
                benefitList = data.topBenefits,
                isCollapse = data.isCollapseTopBenefit,
            )
        }
        cartHolder.setData(
            benefitList = data.bottomBenefits.listWithoutTag,
            isCollapse = data.isCollapseBottomBenefit,
            logData = logData,
        )
        mediaHolder.setDataAndRatio(data, logData)
        actionHolder.setData(data, logData)
        commonInfoView.setData(data)
        titleHolder.setData(data = data.priceData)
        benefitHolder.setData(benefitList = data.priceInfoBenefits)
        deliveryHolder.setData(data = data.ssgMembership)

        bindReview(data)
        colorChipView.setDataList(data.colorChipList)
    }

    /**
     * Shows the star text only for a non-null, non-empty reviewInfo; both null and empty hide it,
     * so a reused row never keeps an earlier product's review.
     */
    private fun bindReview(data: ProductUnit) {
        data.reviewInfo?.let {
            if (it.isNotEmpty()) {
                starView.visibility = View.VISIBLE
                starView.text = it
            } else {
                starView.visibility = View.GONE
            }
        } ?: kotlin.run {
            starView.visibility = View.GONE
        }
    }
}
