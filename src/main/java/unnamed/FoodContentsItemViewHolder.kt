/*
 * Binds one contents product to its item layout, reusing media, price and benefit helpers built
 * once per holder. onDataChanged fills every part on a full bind, while onDataDuplicated only
 * refreshes cart counts. Through EditableData, an edited ItemUnit is turned back into a contents
 * unit and rebound at the holder's current position.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.ContentsUnitData as ContentsProductUnit

/**
 * The FOOD unit set's contents item (prod_unit_em_contents_item): media, the contents title,
 * price, delivery, bottom benefits and the expandable cart, as ContentsProductViewHolder shows
 * them for the other unit sets.
 */
internal class FoodContentsItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder4<ProdUnitEmContentsItemBinding, ContentsProductUnit>(
        ProdUnitEmContentsItemBinding.inflate(getInflater(parent), parent, false),
        property
    ), EditableData<ItemUnit> {

    /**
     * These helpers are created once per holder from itemView and reused for every item this
     * holder binds.
     */
    private val mediaView = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)
    private val priceView = PriceViewBinder(itemView, ProductThemeSelector.getContents(property.bridgeCallback), property.bridgeCallback)
    private val benefitView = BottomBenefitBinder2(itemView, property.bridgeCallback)

    init {
        // The title theme is set at creation, not per bind, so a rebind does not apply it again.
        ProductThemeSelector.getContents(property.bridgeCallback).titleSet.mainTitleInfo?.setTheme(binding.tvTitle, 2)

        // Dispatches only when the tag holds a ContentsProductUnit.
        itemView.setOnClickListener {
            (it.tag as? ContentsProductUnit)?.let { unit -> ActionDispatcher.onActionClick(unit, logData) }
        }
    }

    /**
     * Matches the ItemUnit type that getData returns and onApplyEdition accepts.
     */
    override fun getClassInfo() = ItemUnit::class.java

    override fun getVideoView(): View = mediaView.autoVideoView

    /**
     * Unlike the click listener's safe cast, this cast throws if the tag is null or holds any
     * other type.
     */
    override fun getData(): ItemUnit = (itemView.tag as ContentsProductUnit).itemUnit

    override fun onApplyEdition(data: ItemUnit) {
        // If no contents unit can be built from the edited item, the edit is dropped and the view
        // keeps its current data.
        data.getContentsUnitData(property.bridgeCallback)?.let {
            setData(HolderInfo(this.javaClass, it), bindingAdapterPosition)
        }
    }

    override fun onPauseView() {
        super.onPauseView()
        // The expandable cart is paused only while shown. One hidden by onDataChanged is skipped.
        if (binding.vExpCart.visibility == View.VISIBLE) binding.vExpCart.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        if (binding.vExpCart.visibility == View.VISIBLE) binding.vExpCart.onResumeView()
    }

    override fun onDataChanged(data: ContentsProductUnit, position: Int) {
        super.onDataChanged(data, position)

        mediaView.setRatioValue(data.repMediaData.ratio.ratioValue)
        mediaView.setData(data, logData, pmTopRightItemVisibleOption = PmTopRightItemVisibleOption(false, true))

        // An invalid title gives null, which hides the title and clears its text.
        val title = data.itemUnit.itemcTitle.takeIf { it.isValid() }
        binding.tvTitle.visibility = if (title != null) View.VISIBLE else View.GONE
        binding.tvTitle.text = title

        priceView.setData(data.priceData)
        binding.pvDeliveryInfo.setData(data, logData)

        // Visibility is set on every bind because holders are recycled. Otherwise a cart shown for
        // an earlier item would stay visible.
        if (data.isExpCartBtnVisible) {
            binding.vExpCart.visibility = View.VISIBLE
            binding.vExpCart.setCartData(data, logData, property.bridgeCallback)
        } else {
            binding.vExpCart.visibility = View.GONE
        }

        benefitView.setData(data.bottomBenefits.listWithoutTag, data.isCollapseBottomBenefit, logData)
    }

    /**
     * A duplicate bind only refreshes the cart count.
     */
    override fun onDataDuplicated(data: ContentsProductUnit, position: Int) {
        // For a sold-out item, the media view's cart count is refreshed instead of the expandable
        // cart's.
        if (data.isSoldOut) mediaView.updateCartCount() else binding.vExpCart.updateCartCount()
    }
}
