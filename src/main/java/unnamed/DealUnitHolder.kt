/*
 * Binds one deal product unit in a list: onDataChanged fills the media, deal list, selling point,
 * cart, price, delivery, benefit and text banner views from DealItemViewData, and helper binders
 * built at construction handle the price and benefit parts. The current view data sits in
 * itemView.tag, and the banner and cart click handlers read it when tapped. Edits arrive as
 * DealItemUnit, are mapped back to view data, stored in the tag and rebound.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.unit.data.entity.ProductTheme
import com.minolio.feature.product.unit.view.cart.CartButton

class DealUnitHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BaseViewHolder4<DealUnitBinding, DealItemViewData>(
    DealUnitBinding.inflate(parent.getInflater(), parent, false), property
), EditableData<DealItemUnit> {

    override fun getClassInfo(): Class<DealItemUnit> = DealItemUnit::class.java

    override fun getVideoView(): View = binding.pvRepMedia.getAutoVideoView()

    /**
     * Properties initialize in declaration order, so dealTheme must stay above priceHolder, which
     * takes it.
     */
    val dealTheme: ProductTheme = ProductThemeSelector.getDeal(property.bridgeCallback)
    val priceHolder = PriceViewBinder(itemView, dealTheme, property.bridgeCallback)
    val benefitsHolder = BottomBenefitBinder(itemView, property.bridgeCallback)
    val priceInfoHolder = BenefitLabelHolder(itemView)

    /**
     * Listeners are set once here; the deal list view forwards its clicks to itemView.performClick
     * so they act like a tap on the whole unit.
     */
    init {
        binding.pvRepMedia.initView(itemView, property.bridgeCallback, property.videoListener)
        binding.pvCmpt.initView(property.bridgeCallback) { itemView.performClick() }
        binding.llTextBanner.setOnClickListener {
            (itemView.tag as? DealItemViewData)?.let { dealItemViewData ->
                if (dealItemViewData.textBannerUrl.isValid()) {
                    // This runs only with a valid banner URL: the ad click and the reacting log
                    // are sent before the URL opens.
                    AdvertiseManager.sendClick(itemView.tag as? DealItemViewData, ClickType.VIEW, MallManager.getTopDisplayMall(), logData)
                    sendReacting("t00060", null, arrayOf(
                        UnitTextInfo("tarea_addt_val", "더보기")
                    ))
                    UrlOpener.openUrl(dealItemViewData.textBannerUrl)
                }
            }
        }
    }

    override fun getData(): DealItemUnit {
        return (itemView.tag as DealItemViewData).itemUnit
    }

    /**
     * A null mapping result leaves the tag and views as they were; otherwise the tag is set before
     * rebinding so the click handlers see the edited data.
     */
    override fun onApplyEdition(data: DealItemUnit) {
        DealUnitDataMapper.getDealUnitData(data, false, property.bridgeCallback)?.let {
            itemView.tag = it
            onDataChanged(it, bindingAdapterPosition)
        }
    }

    override fun onDataChanged(data: DealItemViewData, position: Int) {
        super.onDataChanged(data, position)
        // Replaced on every bind; it reads the tag at click time and casts the clicked view to
        // CartButton.
        binding.btnCart.setOnClickListener {
            val dealItemViewData = itemView.tag as? DealItemViewData
            if(dealItemViewData != null) {
                ActionDispatcher.onActionCart(dealItemViewData, logData, property.bridgeCallback, it as CartButton)
            }
        }
        bindMedia(data)
        bindSellingPoint(data)
        bindCart(data)
        priceHolder.setData(data.priceData)
        bindDeliveryInfo(data)
        bindBenefits(data)
        priceInfoHolder.setData(data.priceInfoBenefits)
        bindTextBanner(data)
    }

    /**
     * A duplicate only refreshes the cart count and leaves the rest of the unit as bound.
     */
    override fun onDataDuplicated(data: DealItemViewData, position: Int) {
        CartActions.updateCartCount(binding.btnCart, data)
    }

    fun bindTextBanner(data: DealItemViewData) {
        // Both the text and the URL must be valid to show the banner; its divider line is shown
        // and hidden with it.
        if(data.textBanner.isValid() && data.textBannerUrl.isValid()) {
            binding.vTextBannerLine.isVisible = true
            binding.llTextBanner.isVisible = true
            binding.tvTextBanner.text = data.textBanner.orEmpty()
        } else {
            binding.vTextBannerLine.isVisible = false
            binding.llTextBanner.isVisible = false
        }
    }

    fun bindMedia(data: DealItemViewData) {
        binding.pvRepMedia.setData(data, logData, PmItemSize.M, PmTopRightItemVisibleOption(false, true))
        binding.pvCmpt.run {
            // A null deal item list binds as empty, and the view stays hidden unless the list has
            // at least one entry.
            setDataList(data.itemUnit.dealItemList ?: arrayListOf())
            isVisible = (data.itemUnit.dealItemList?.size ?: 0) > 0
        }
    }

    fun bindSellingPoint(data: DealItemViewData){
        val sellingPointTxt = data.sellingPointTxt
        if (!sellingPointTxt.isNullOrEmpty()) {
            binding.tvSellingPoint.isVisible = true
            binding.tvSellingPoint.text = sellingPointTxt
        }
        else {
            binding.tvSellingPoint.isVisible = false
        }
    }

    fun bindCart(data: DealItemViewData) {
        binding.btnCart.isEnabled = data.isCartBtnEnable
        CartActions.updateCartCount(binding.btnCart, data)
    }

    fun bindDeliveryInfo(data: DealItemViewData) {
        binding.pvDeliveryInfo.setData(data, logData)
    }

    fun bindBenefits(data: DealItemViewData) {
        benefitsHolder.setData(data.bottomBenefits.listWithoutTag, logData)
    }
}
