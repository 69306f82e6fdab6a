/*
 * Binds a recommended product unit into a review-style item layout, passing each part of the data
 * to helper binders built once per holder with the shared bridge callback. onDataChanged runs the
 * full bind and onDataDuplicated only refreshes cart counts. onApplyEdition turns an edited
 * ItemUnit into new unit data, stores it on itemView.tag and rebinds. The expandable cart also
 * follows the holder's pause and resume calls while it is shown.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

open class ProductUnitViewHolder5(
	parent: ViewGroup,
	property: ViewHolderProperty
) : BaseViewHolder7<ProdUnitEmReviewItemBinding, RecomItemUnit>(ProdUnitEmReviewItemBinding.inflate(getInflater(parent), parent, false), property), EditableData<ItemUnit> {
	private val productTheme = ProductThemeSelector.getReview(
		property.bridgeCallback
	)
	private val priceView = PriceViewBinder(itemView, productTheme, property.bridgeCallback)
	protected val cartView = ReviewViewHolder(itemView, property.bridgeCallback)
	private val videoView : ProdMediaViewWrapper = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)
	protected val benefitView = BottomBenefitBinder2(itemView, property.bridgeCallback)

	init {
		with(binding) {
			pvStar.initView(property.bridgeCallback)
		}
	}

	override fun getClassInfo(): Class<ItemUnit> = ItemUnit::class.java


	override fun getVideoView() = videoView.autoVideoView

	/**
	 * Forwarded only while the cart is visible, so a hidden cart gets no pause call.
	 */
	override fun onPauseView() {
		super.onPauseView()
		if (binding.vExpCart.isVisible ) {
			binding.vExpCart.onPauseView()
		}
	}
	override fun onResumeView() {
		super.onResumeView()
		if (binding.vExpCart.isVisible ) {
			binding.vExpCart.onResumeView()
		}
	}

	/**
	 * Visibility is set on every bind, so a recycled holder hides a cart left shown for earlier
	 * data.
	 */
	protected open fun bindExpCart(data: RecomItemUnit) {
		if(data.isExpCartBtnVisible){
			binding.vExpCart.isVisible = true
			binding.vExpCart.setCartData(data , logData , property.bridgeCallback)
		} else {
			binding.vExpCart.isVisible = false
		}
	}

	protected open fun bindDeliveryInfo(data: RecomItemUnit) {
		with(binding.pvDeliveryInfo) {
			setData(data, logData)
		}
	}

	protected open fun bindVideo(data: RecomItemUnit) {
		videoView.setData(data, logData)
	}

	/**
	 * Requires itemView.tag to hold a ProductUnit; any other tag makes the cast throw.
	 */
	override fun getData(): ItemUnit = (itemView.tag as ProductUnit).itemUnit

	override fun onApplyEdition(data: ItemUnit) {
		// When getReviewUnitData returns null, the tag and the shown content stay as they were.
		data.getReviewUnitData(property.bridgeCallback)?.let {
			itemView.tag = it
			onDataChanged(it, bindingAdapterPosition)
		}
	}

	/**
	 * Sold-out items refresh the count on the video view, and all others refresh it on the
	 * expandable cart.
	 */
	override fun onDataDuplicated(data: RecomItemUnit, position: Int) {
		if(data.isSoldOut) {
			videoView.updateCartCount()
		} else {
			binding.vExpCart.updateCartCount()
		}
	}

	override fun onDataChanged(data: RecomItemUnit, position: Int) {
		with(binding) {
			bindVideo(data)
			bindExpCart(data)

			tvProductNm.text = data.productNmNoMall
			priceView.setData(data.priceData)

			bindDeliveryInfo(data)
			cartView.setData(data, logData)
			benefitView.setData(
				getBenefitFromShppcstInfo(
					data.itemUnit.shppcstInfo,
					UnitSetResolver.getUnitSet(bridgeCallback)
				),
				false,
				logData
			)
		}
	}

}
