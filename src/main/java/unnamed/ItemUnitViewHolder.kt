/*
 * Binds a ProductUnitBenefits model onto an item-unit row: prices, media, like buttons, delivery
 * and mall info, and two benefit strips. Construction wires helper binders to the row's views and
 * sets label heights, placeholder size and the click handler once. onDataChanged then pushes each
 * new model through every helper, while a duplicate bind only refreshes the like state. As an edit
 * listener it rebuilds a model from an edited ItemUnit and rebinds it at its adapter position.
 * getData reads the current unit back from the view tag.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView
import unnamed.BaseUnitViewHolder as ViewHolderSpec
import unnamed.EditableData as EditionListener
import unnamed.LabelSize2 as LabelSize
import unnamed.StoreCommonUtil as LabelHeightTag

class ItemUnitViewHolder(
    binding: ItemUnitBinding,
    property: ViewHolderSpec.ViewHolderProperty,
    uiMaskSpec: StoreUiMaskSpec,
) : BaseHolder<ItemUnitBinding, ProductUnitBenefits>(binding, property),
    EditionListener<ItemUnit> {

    override fun getClassInfo(): Class<ItemUnit> = ItemUnit::class.java

    //region 로직 분리
    private val videoView = ProdMediaViewWrapper(
        itemView,
        property.bridgeCallback,
        property.videoListener
    )
    private val deliveryAndMallView: ProdUnitDeliveryAndMallView = itemView.findViewById(ViewIds.pvDeliveryAndMallInfo)
    private val likeStatusView = ProductActionButtons(itemView, property.bridgeCallback)
    private val benefitView = BottomBenefitBinder2(itemView, property.bridgeCallback)
    /**
     * This binder is given the dark-pattern strip explicitly; the first is given no view argument.
     */
    private val darkPatternBenefitView = BottomBenefitBinder2(
        itemView,
        property.bridgeCallback,
        itemView.findViewById<ProdUnitBottomBenefitView>(ViewIds.rvBottomMarkDarkPattern)
    )
    //endregion

    init {
        // The with block brings the util's setHeightTag into scope: the main strip is tagged XS,
        // the dark-pattern strip XXS.
        with(LabelHeightTag) {
            this@ItemUnitViewHolder.binding.rvBottomMark.setHeightTag(LabelSize.LABEL_XS)
            this@ItemUnitViewHolder.binding.rvBottomMarkDarkPattern.setHeightTag(LabelSize.LABEL_XXS)
        }

        // Sized once at construction, so a later bind does not change it.
        this.binding.dummy.updateHeightWithMaskSpec(itemView, uiMaskSpec)
        itemView.setOnClickListener {
            // Repeated taps caught by the guard are dropped before anything is dispatched.
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            // Uses the last bound model, so a tap before the first bind does nothing.
            boundData?.let { data ->
                ActionDispatcher.onActionClick(data, logData)
            }
        }
    }

    private fun bindBenefits(data: ProductUnitBenefits) = with(data) {
        // Only the main strip follows the model's collapse flag; the dark-pattern strip always
        // passes false.
        benefitView.setData(bottomBenefits.listWithoutTag, isCollapseBottomBenefit, logData)
        darkPatternBenefitView.setData(puBenefitList, false, logData)
    }

    private fun bindDeliveryAndMall(data: ProductUnitBenefits) = with(binding) {
        deliveryAndMallView.setData(data, logData)
        tvItemNm.setTextWithVisibility(data.productNmNoMall)
    }

    private fun bindMedia(data: ProductUnitBenefits) {
        videoView.setData(data, logData, pmTopRightItemVisibleOption = PmTopRightItemVisibleOption(true, false))
    }

    /**
     * Full rebind of every section, in contrast to the like-only refresh for duplicated data.
     */
    override fun onDataChanged(data: ProductUnitBenefits, position: Int) {
        likeStatusView.setData(data, logData)
        bindMedia(data)
        bindDeliveryAndMall(data)
        binding.tvStrikeOutPrice.setTextWithVisibility(data.priceData.strikeOutPrice)
        binding.tvDcRate.setTextWithVisibility(data.priceData.dcRate)
        binding.tvDisplayPrice.setTextWithVisibility(data.priceData.dispPrice)
        binding.tvUnitPrice.setTextWithVisibility(data.priceData.unitPrice)
        bindBenefits(data)
    }

    override fun onDataDuplicated(data: ProductUnitBenefits, position: Int) {
        likeStatusView.updateLikeStatus(data)
    }

    /**
     * If the helper returns null, nothing is rebound.
     */
    override fun onApplyEdition(data: ItemUnit) {
        EventItemUnitHelper.getEventItemProductUnitData(
            data,
            bridgeCallback,
            ProductUnitBenefits::class.java,
            data.titleColrCdVal,
            LabelSize.LABEL_XS
        )?.let {
            // Rebinds at the holder's current adapter position, tagged with this holder class.
            setData(HolderInfo(ItemUnitViewHolder::class.java, it), bindingAdapterPosition)
        }
    }

    /**
     * The cast throws if the tag is null or not a ProductUnitBenefits.
     */
    override fun getData(): ItemUnit = (itemView.tag as ProductUnitBenefits).itemUnit
}
