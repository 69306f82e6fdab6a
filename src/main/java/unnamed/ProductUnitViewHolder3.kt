/*
 * Binds a product unit card. The constructor builds helper binders for title, price, media and
 * benefits from one theme and the bridge callback. init ties a background panel's height to
 * measured text views, and onDataChanged fills media, delivery info, title, price, cart button and
 * benefits in that order. Editing uses the ProductUnit stored in itemView.tag: getData reads it,
 * and onApplyEdition rebuilds it, stores it back and rebinds. Pause and resume reach the cart view
 * only while it is visible.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.ProductTheme
import unnamed.ProductTitleBinder as SwipeItemView

class ProductUnitViewHolder3(view: View, property: ViewHolderProperty) : BaseViewHolder4<ProdUnitEmMiniImageItemBinding, ProductUnit>(ProdUnitEmMiniImageItemBinding.bind(view), property), EditableData<ItemUnit> {
    /**
     * The theme is resolved once per holder and shared by the title and price binders.
     */
    private val miniImage: ProductTheme = ProductThemeSelector.getMiniImage(property.bridgeCallback)
    private val infoPanel = SwipeItemView(
        itemView,
        property.bridgeCallback,
        miniImage
    )
    private val priceView = PriceViewBinder(itemView, miniImage, property.bridgeCallback)
    private val videoView = ProdMediaViewWrapper(
        itemView,
        property.bridgeCallback,
        property.videoListener
    )
    private val benefitView = BottomBenefitBinder2(itemView, property.bridgeCallback)

    init {
        binding.run {
            // Applies a computed height to sBackPanel; reassigning layoutParams is what makes the
            // new height take effect.
            val heightRunnable = ParamFunction<Int, Unit> { height ->
                //배경 카드 높이 조절
                sBackPanel.layoutParams = sBackPanel.layoutParams.apply {
                    this.height = height
                }
            }

            // The listed views feed the calculator, which reports its result through
            // heightRunnable.
            TextHeightCalculator2(heightRunnable::invoke).calculate(
                pvDeliveryInfo,
                sItemInfoTop,
                tvBrandNm,
                sItemInfoBottom,
                tvItemNm,
                tvDisplayPrice,
                rvBottomMark
            )
        }
    }

    override fun getClassInfo(): Class<ItemUnit> = ItemUnit::class.java

    /**
     * Shows the cart button with the current data and logData only when flagged; otherwise it is
     * hidden, so a recycled card drops the old button.
     */
    private fun r(data: ProductUnit) {
        if (data.isExpCartBtnVisible) {
            binding.vExpCart.visibility = View.VISIBLE
            binding.vExpCart.setCartData(data, logData,  property.bridgeCallback)
        }else
            binding.vExpCart.visibility = View.GONE
    }

    private fun s(data: ProductUnit) {
        binding.pvDeliveryInfo.setData(data, logData)
    }

    private fun t(data: ProductUnit) {
        videoView.setRatio(data.repMediaData.ratio)
        videoView.setData(
            data,
            logData,
            pmTopRightItemVisibleOption = PmTopRightItemVisibleOption(false, true)
        )
    }

    override fun getVideoView(): View {
        return videoView.autoVideoView
    }

    override fun onPauseView() {
        super.onPauseView()
        binding.run {
            if (vExpCart.isVisible) {
                vExpCart.onPauseView()
            }
        }
    }

    override fun onResumeView() {
        super.onResumeView()
        binding.run {
            if (vExpCart.isVisible) {
                vExpCart.onResumeView()
            }
        }
    }

    override fun getData(): ItemUnit {
        // Relies on itemView.tag holding a ProductUnit; a null tag or any other type makes the
        // cast throw.
        return (itemView.tag as ProductUnit).itemUnit
    }

    override fun onApplyEdition(data: ItemUnit) {
        // A null result leaves the tag and view unchanged; otherwise the tag is replaced before
        // rebinding, so getData returns the edited unit.
        val newData = ProductUnitHelper.getProductUnitData(data, property.bridgeCallback)

        newData?.let {
            this.itemView.tag = newData
            onDataChanged(newData, bindingAdapterPosition)
        }
    }

    override fun onDataChanged(data: ProductUnit, position: Int) {
        // The base binding runs first; the steps below then fill each section of the card in turn.
        super.onDataChanged(data, position)

        t(data)

        //배송정보 텍스트 표출 영역.
        s(data)

        //아이템 정보 Top : 브랜드, 아이템명 표출 영역
        infoPanel.setData(data)

        //가격 정보
        priceView.setData(data.priceData)

        //전용 음영 카트버튼 처리
        r(data)

        //혜택
        benefitView.setData(
            BenefitMapper.getBenefitFromShppcstInfo(
                data.itemUnit.shppcstInfo,
                UnitSetResolver.getUnitSet(this.bridgeCallback)
            ), false, logData
        )
    }



    /**
     * For unchanged data, only the cart count refreshes: from the media view when sold out and
     * from the cart button otherwise, with no full rebind.
     */
    override fun onDataDuplicated(data: ProductUnit, position: Int) {
        if (data.isSoldOut) {
            videoView.updateCartCount()
        }
        else {
            binding.vExpCart.updateCartCount()
        }
    }
}
