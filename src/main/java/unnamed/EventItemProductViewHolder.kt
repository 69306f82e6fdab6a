/*
 * Binds a ProductUnitItem into an event product row by handing it to several binder objects. All
 * of them wrap the same itemView and share property.bridgeCallback. onDataChanged drives likes,
 * video, delivery and mall, title theme, the four price texts and the bottom benefits, while
 * onDataDuplicated refreshes only the like state. Clicks, getData and the EditableData path all
 * read the bound item back from itemView.tag, so they depend on that tag holding a
 * ProductUnitItem.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView
import unnamed.EventItemUnitHelper.getEventItemProductUnitData

class EventItemProductViewHolder(parent: ViewGroup,
                                 property: BaseUnitViewHolder.ViewHolderProperty
) : BaseHolder<EventItemProductBinding, ProductUnitItem>(
    EventItemProductBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ), property), EditableData<ItemUnit> {

    companion object {
        private fun onItemClick(holder: EventItemProductViewHolder, view: View) {
            // A second tap caught by ClickGuard is dropped. A tag that is not a ProductUnitItem
            // also makes the click do nothing.
            if (ClickGuard.checkDoubleClick()) {
                return
            }
            (holder.itemView.tag as? ProductUnitItem)?.let {
                ActionDispatcher.onActionClick(it, holder.logData)
            }
        }
    }

    val videoUnit = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)
    internal val themeUnit = ProductTitleBinder(itemView, property.bridgeCallback, ProductThemeSelector.defaultProductThemeSet.basic, true)
    val likeUnit = ProductActionButtons(itemView, property.bridgeCallback)
    val deliveryAndMallView: ProdUnitDeliveryAndMallView = itemView.findViewById(R.id.pvDeliveryAndMallInfo)

    val benefitListView = BottomBenefitBinder2(itemView, property.bridgeCallback)
    /**
     * Same binder type as benefitListView, but pointed explicitly at the rvBottomMarkDarkPattern
     * view; it shows puBenefitList.
     */
    val puBenefitView = BottomBenefitBinder2(
            itemView,
            property.bridgeCallback,
            itemView.findViewById<ProdUnitBottomBenefitView>(R.id.rvBottomMarkDarkPattern)
    )

    init {
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
    }

    override fun getClassInfo(): Class<ItemUnit> {
        return ItemUnit::class.java
    }

    override fun getVideoView(): View = videoUnit.autoVideoView

    fun bindBottomBenefits(data : ProductUnitItem) {
        benefitListView.setData(data.bottomBenefits.listWithoutTag, data.isCollapseBottomBenefit, logData)
        // The item's collapse flag applies only to the main list; this second list is always
        // passed false.
        puBenefitView.setData(data.puBenefitList, false, logData)
    }

    fun bindDeliveryAndMall(data: ProductUnitItem) {
        deliveryAndMallView.setData(data, logData)
        themeUnit.setData(data)
    }

    fun bindVideo(data: ProductUnitItem) {
        videoUnit.setData(data, logData, pmTopRightItemVisibleOption = PmTopRightItemVisibleOption(true, false))
    }

    /**
     * Unlike the click handler, this cast is unchecked and throws if the tag is not a
     * ProductUnitItem.
     */
    override fun getData(): ItemUnit = (itemView.tag as ProductUnitItem).itemUnit

    override fun onApplyEdition(data: ItemUnit) {
        /**
         * LabelSize 는 XXS 사용
         */
        getEventItemProductUnitData(data, bridgeCallback, ProductUnitItem::class.java, data.titleColrCdVal, LabelSize2.LABEL_XXS)?.let {
            // Rebinds at the current adapter position only when the conversion returned an item. A
            // null result leaves the row as it was.
            setData(HolderInfo(EventItemProductViewHolder::class.java, it), bindingAdapterPosition)
        }
    }

    override fun onDataChanged(data: ProductUnitItem, position: Int) {
        likeUnit.setData(data, logData)                             // 좋아요 버튼

        bindVideo(data)
        bindDeliveryAndMall(data)

        binding.tvStrikeOutPrice.setTextWithVisibility(data.priceData.strikeOutPrice)
        binding.tvDcRate.setTextWithVisibility(data.priceData.dcRate)
        binding.tvDisplayPrice.setTextWithVisibility(data.priceData.dispPrice)
        binding.tvUnitPrice.setTextWithVisibility(data.priceData.unitPrice)

        bindBottomBenefits(data)
    }

    override fun onDataDuplicated(data: ProductUnitItem, position: Int) {
        // Only the like status is refreshed; all other views keep what the last onDataChanged
        // bound.
        likeUnit.updateLikeStatus(data)
    }
}
