/*
 * Binds a product unit into a mini-image list item. The constructor builds one binder per area:
 * media, title, price, like button, benefit and delivery/mall info. init then sizes the text rows
 * once and sets the click handler. onDataChanged passes each new ProductUnit through every binder,
 * while onDataDuplicated only refreshes the like state. The click handler and getData read the
 * current ProductUnit back from itemView.tag.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView
import unnamed.ProductUnitHelper as ProductUnitMapper
import unnamed.ProductTitleBinder as SwipeItemView

/**
 * 미니 이미지형 상품 유닛
 */
class MiniImageViewHolder(
    view: View,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder4<ViewBinding, ProductUnit>(
    UnitItemBindingFactory.getMiniImageItemViewBinding(property.bridgeCallback, view), property), EditableData<ItemUnit> {

    // theme 설정
    private val theme = ProductThemeSelector.getMiniImage(property.bridgeCallback)

    /**
     * Fixed at construction; it picks which id list bindLayout measures and whether the delivery
     * and mall view is filled.
     */
    private val isSsgFit = BenefitMapper.isSsgFit(property.bridgeCallback) // SSG핏 여부

    private val mediaHolder = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener) // image & video view

    /**
     * Nullable because the layout may lack this view; it is only bound when isSsgFit is true.
     */
    private val deliveryAndMallView: ProdUnitDeliveryAndMallView? = itemView.findViewById(ViewIds.pvDeliveryAndMallInfo) //SSGFit 배송, 판매몰정보 View

    private val swipeBinder = SwipeItemView(itemView, property.bridgeCallback, ProductThemeSelector.getSwipe(property.bridgeCallback))

    private val priceBinder = PriceViewBinder(itemView, theme, property.bridgeCallback) // 가격 영역

    private val likeBinder = ProductActionButtons(itemView, property.bridgeCallback)

    private val benefitBinder = BottomBenefitBinder2(itemView, property.bridgeCallback)

    // 항목 높이 계산기
    private val layoutCalculator = TextHeightCalculator { itemViewHeight ->
        itemView.findViewById<View>(ViewIds.sBackPanel).apply {
            // Assigning layoutParams back, rather than only changing height, makes the back panel
            // lay out again with the computed height.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply { height = itemViewHeight }
        }
    }

    override fun getVideoView(): View? = mediaHolder.autoVideoView

    override fun getClassInfo(): Class<ItemUnit> {
        return ItemUnit::class.java
    }

    fun setVisibleBtnLike(visible: Int) {
        likeBinder.setVisibleBtnLike(visible)
    }

    /**
     * Runs after the properties above are set, so theme and layoutCalculator exist when bindLayout
     * uses them.
     */
    init {
        // text 항목의 높이를 잡아주기 위한 레이아웃 세팅
        bindLayout(itemView)

        // 아이템 뷰 클릭 리스너 설정
        itemView.setOnClickListener {
            // A repeated tap caught by the guard is ignored, and nothing happens if the tag holds
            // no ProductUnit.
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            (itemView.tag as? ProductUnit)?.let { ActionDispatcher.onActionClick(it, logData) }
        }
    }

    private fun bindLayout(rootView: View) {
        // Both branches measure the same rows, but the isSsgFit branch also includes sButton. Only
        // brand name, item name and display price get text info from the theme; other ids get
        // null.
        if (isSsgFit) {
            layoutCalculator.calculate(
                rootView,
                intArrayOf(ViewIds.sButton, ViewIds.sItemInfoTop, ViewIds.tvBrandNm, ViewIds.sItemInfoBottom, ViewIds.tvItemNm, ViewIds.tvDisplayPrice, ViewIds.rvBottomMark),
            ) { id ->
                when (id) {
                    ViewIds.tvBrandNm -> theme.titleSet.brandNmInfo
                    ViewIds.tvItemNm -> theme.titleSet.itemNmInfo
                    ViewIds.tvDisplayPrice -> theme.priceSet.dispPrcInfo
                    else -> null
                }
            }
        } else {
            layoutCalculator.calculate(
                rootView,
                intArrayOf(ViewIds.sItemInfoTop, ViewIds.tvBrandNm, ViewIds.sItemInfoBottom, ViewIds.tvItemNm, ViewIds.tvDisplayPrice, ViewIds.rvBottomMark),
            ) { id ->
                when (id) {
                    ViewIds.tvBrandNm -> theme.titleSet.brandNmInfo
                    ViewIds.tvItemNm -> theme.titleSet.itemNmInfo
                    ViewIds.tvDisplayPrice -> theme.priceSet.dispPrcInfo
                    else -> null
                }
            }
        }
    }

    override fun getData(): ItemUnit {
        // Requires the tag to hold a ProductUnit; any other value throws ClassCastException.
        return (itemView.tag as ProductUnit).itemUnit
    }

    override fun onApplyEdition(data: ItemUnit) {
        // When the mapper returns null the holder keeps its current binding; otherwise the new
        // unit is rebound at the same adapter position.
        ProductUnitMapper.getProductUnitData(data, property.bridgeCallback)?.let { productUnit ->
            setData(
                HolderInfo(
                    MiniImageViewHolder::class.java,
                    productUnit
                ), bindingAdapterPosition
            )
        }
    }

    override fun onDataChanged(data: ProductUnit, position: Int) {
        super.onDataChanged(data, position)

        // SSGFit 배송/판매몰 정보
        if(isSsgFit) deliveryAndMallView?.setData(data, logData)

        // image & video bind
        mediaHolder.setDataAndRatio(data, logData, pmTopRightItemVisibleOption = PmTopRightItemVisibleOption(false, true))

        // 일반가격/혜택가 정보 bind
        swipeBinder.setData(data)

        priceBinder.setData(data.priceData)

        // 좋아요 버튼 정보 bind
        likeBinder.setData(data, logData)

        // The benefit data comes from the item's shppcstInfo together with the unit set for this
        // screen.
        benefitBinder.setData(BenefitMapper.getBenefitFromShppcstInfo(data.itemUnit.shppcstInfo, UnitSetResolver.getUnitSet(bridgeCallback)), false, logData)
    }

    /**
     * Duplicate data skips the full rebind; only the like status is refreshed.
     */
    override fun onDataDuplicated(data: ProductUnit, position: Int) {
        super.onDataDuplicated(data, position)
        // 좋아요 버튼 정보 bind
        likeBinder.updateLikeStatus(data)
    }

}
