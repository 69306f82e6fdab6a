/*
 * Binds a ProductUnit to a product cell split into part holders (media, top benefit, action
 * buttons, price and title, benefit labels, member benefit labels, bottom benefit), all built over
 * the same itemView. The theme comes from ProductThemeSelector, or from its basic default set when
 * forced. On each data change the base binding runs first, then the top space and checkbox follow
 * the collapse flag and whether a check listener is set. The edit delegate and the checkbox
 * handler both read the ProductUnit stored in itemView.tag.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton
import android.widget.Space

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.ProductTheme
import com.tool.component.CheckBoxComponent
import com.video.view.AutoVideoView
import unnamed.BenefitMapper as AdultDrawableUtil
import unnamed.PriceViewBinder as PriceView

/**
 * 디스플레이 상품 뷰 홀더
 */
abstract class ProductUnitViewHolder8<VDB : ViewBinding, DATA : ProductUnit>(
    vBinding: VDB,
    property: ViewHolderProperty,
    isForceSsgFit: Boolean = false,
) : BaseViewHolder4<VDB, DATA>(vBinding, property), EditableData<ItemUnit>, CartActionCallback2 {

    private val topSpace: Space? = itemView.findViewById(ViewIds.sTop)
    private val checkBox: CheckBoxComponent? = itemView.findViewById(ViewIds.cbCheck)
    /**
     * When forced, the basic default theme is used and bridgeCallback is ignored; otherwise the
     * theme is chosen from bridgeCallback.
     */
    @JvmField protected val productTheme: ProductTheme =
        if (isForceSsgFit) ProductThemeSelector.defaultProductThemeSet.basic else ProductThemeSelector.getProduct(property.bridgeCallback)

    private val ssgFit = isSsgFit(property.bridgeCallback, isForceSsgFit)

    /**
     * 각 파트별 Holder
     */
    @JvmField protected val mediaHolder: ProdMediaViewWrapper = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)
    @JvmField protected val thumbnailHolder: TopBenefitHolder = TopBenefitHolder(itemView, property.bridgeCallback)
    @JvmField protected val actionHolder = ProductActionButtons(itemView, property.bridgeCallback)
    @JvmField protected val titleHolder = PriceView(itemView, productTheme)
    @JvmField protected val benefitHolder = BenefitLabelHolder(itemView)
    @JvmField protected val deliveryHolder = MemberBenefitLabelView(itemView)
    @JvmField protected val cartHolder = BottomBenefitBinder2(itemView, property.bridgeCallback)

    init {
        // Set once in init, so a recycled holder acts on whichever ProductUnit is in itemView.tag
        // when the box is tapped.
        checkBox?.setOnCheckedChangeListener { button, b ->
            dispatchCheckChanged(this, button, b)
        }
    }

    private fun dispatchCheckChanged(v: ProductUnitViewHolder8<*, *>, button: CompoundButton, b: Boolean) {
        val productUnit = v.itemView.tag
        // The isPressed check passes only user taps through. The isChecked assignment in
        // bindCheckBox also fires this listener, but it is not pressed, so binding never writes
        // back or calls the unit's listener.
        if (button.isPressed && productUnit is ProductUnit) {
            productUnit.isChecked = b

            productUnit.checkChangedListener?.onCheckedChanged(button, b)
        }
    }

    private fun bindCheckBox(data: ProductUnit){
        // A collapsed top benefit hides the box even when a listener exists; otherwise the box
        // shows only when a check listener is set.
        if (data.isCollapseTopBenefit) {
            checkBox?.visibility = View.GONE
        } else {
            if (data.checkChangedListener != null) {
                checkBox?.visibility = View.VISIBLE
                checkBox?.tag = data
                checkBox?.isChecked = data.isChecked
            }else{
                checkBox?.visibility = View.GONE
            }
        }
    }

    override fun getClassInfo(): Class<ItemUnit> = ItemUnit::class.java
    fun getCartHolder() = cartHolder
    fun getActionHolder() = actionHolder

    override fun setCartClickListener(listener: View.OnClickListener) {
        // Cart animation is always turned off once an external click listener takes over the
        // button.
        actionHolder.cartButton?.disableAnimation = true
        actionHolder.cartButton?.setOnClickListener(listener)
    }

    override fun setDisableCartAction(disable: Boolean) {
        actionHolder.cartButton?.disableAnimation = disable
    }

    override fun setMediaViewClickCallback(callback: AutoVideoView.ClickCallback) {
        mediaHolder.autoVideoView?.setClickCallback(callback)
    }

    fun getBenefitHolder() = benefitHolder
    fun getTitleHolder() = titleHolder
    fun getMediaHolder() = mediaHolder
    fun getDeliveryHolder() = deliveryHolder
    fun getProductTheme() = productTheme
    fun getThumbnailHolder() = thumbnailHolder
    fun isForceSsgFit() = ssgFit

    ///////////// EditableData (편집화면 delegate) /////////////
    override fun getData(): ItemUnit {
        // Requires itemView.tag to hold a ProductUnit; any other value makes this cast throw.
        return (itemView.tag as ProductUnit).itemUnit
    }

    override fun onApplyEdition(data: ItemUnit) {
        // Rebuilds display data from the edited ItemUnit. If the helper returns null, the holder
        // keeps its current binding.
        ProductUnitHelper.getProductUnitData(data,property.bridgeCallback)?.let { productUnit ->
            val holderInfo = HolderInfo(this::class.java, productUnit)
            setData(holderInfo, bindingAdapterPosition)
        }
    }


    ////data 변경시
    @CallSuper
    override fun onDataChanged(data: DATA, position: Int) {
        super.onDataChanged(data, position)

        topSpace?.visibility = when(data.isCollapseTopBenefit){
            true -> View.GONE
            else -> View.VISIBLE
        }

        bindCheckBox(data)
    }

    ////data 변경하지 않은 상태로 bindAction만 수행된 상태

    override fun onDataDuplicated(data: DATA, position: Int) {
        // Data is unchanged, so only the like state is refreshed.
        super.onDataDuplicated(data, position)
        actionHolder.updateLikeStatus(data)
    }

}
