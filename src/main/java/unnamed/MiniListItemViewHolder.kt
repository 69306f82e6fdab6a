/*
 * View holder for one product in a mini list. A single bind hands the ProductUnit to separate
 * binders for media, name, price, like button, reviews, benefits and, only when ssgFit holds,
 * delivery and mall info. It also supports editing: getData reads the ItemUnit from the
 * ProductUnit held in the view's tag, and onApplyEdition rebuilds a ProductUnit from the edited
 * item and binds it through setData. onDataDuplicated refreshes only the like status.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView
import com.minolio.feature.product.unit.view.component.ProdUnitStarView
import unnamed.ProductTitleBinder as SwipeItemView
import unnamed.ProdUnitMiniListItemViewProperty as MiniListItemViewProperty
import unnamed.BaseViewHolder4 as BaseViewHolder

class MiniListItemViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
	BaseViewHolder<ViewBinding, ProductUnit>(UnitItemBindingFactory.getMiniListItemViewBinding(property.bridgeCallback, parent), property), EditableData<ItemUnit> {
	private val productTheme = ProductThemeSelector.getMiniList(property.bridgeCallback)
	/**
	 * Read once at construction; it decides both whether delivery info is bound and which fixed
	 * item height is used.
	 */
	private val ssgFit = BenefitMapper.isSsgFit(property.bridgeCallback)
	private val mediaView = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)
	/**
	 * Typed nullable and used through ?., so a layout without this view simply skips that binding.
	 */
	private val deliveryAndMallView = itemView.findViewById<ProdUnitDeliveryAndMallView?>(ViewIds.pvDeliveryAndMallInfo)
	private val starView = itemView.findViewById<ProdUnitStarView>(ViewIds.pvStar)
	private val nameView = SwipeItemView(itemView, property.bridgeCallback, productTheme)
	private val priceView = PriceViewBinder(itemView, productTheme, property.bridgeCallback)
	private val likeView = ProductActionButtons(itemView, property.bridgeCallback)
	private val benefitView = BottomBenefitBinder2(itemView, property.bridgeCallback)

	/**
	 * Fails if the tag is absent or not a ProductUnit, so it only works once data has been bound.
	 */
	override fun getData(): ItemUnit = (itemView.tag as ProductUnit).itemUnit
	override fun getClassInfo(): Class<ItemUnit> = ItemUnit::class.java

	override fun onApplyEdition(data: ItemUnit) {
		// A null result from onJsonChanged leaves the current binding untouched.
		onJsonChanged(data, property.bridgeCallback)?.let { setData(it) }
	}

	override fun onDataChanged(data: ProductUnit, position: Int) {
		// The base binding runs before the child binders.
		super.onDataChanged(data, position)
		if (ssgFit) deliveryAndMallView?.setData(data, logData = logData)
		mediaView.setDataAndRatio(data, logData = logData, pmTopRightItemVisibleOption = PmTopRightItemVisibleOption(false, true))
		nameView.setData(data)
		priceView.setData(data.priceData)
		likeView.setData(data, logData)

		bindReviewInfo(data)

		// The benefit row is derived from the item's shppcstInfo and the current unit set, not
		// read from the ProductUnit itself.
		val unitSet = UnitSetResolver.getUnitSet(bridgeCallback)
		val benefitInfo = BenefitMapper.getBenefitFromShppcstInfo(data.itemUnit.shppcstInfo, unitSet)
		benefitView.setData(benefitInfo, false, logData = logData)
	}

	override fun onDataDuplicated(data: ProductUnit, position: Int) {
		likeView.updateLikeStatus(data)
	}

	/**
	 * Shows the star view with the review text when that text is non-empty; null or empty text
	 * hides it.
	 */
	private fun bindReviewInfo(data: ProductUnit) {
		data.reviewInfo.takeIf { !it.isNullOrEmpty() }?.let {
			starView.isVisible = true
			starView.setText(it)
		} ?: starView.run{ isVisible = false }
	}

	/**
	 * Runs once per holder: caps the height when the custom property asks for it, prepares the
	 * star view and installs the click handler.
	 */
	init {
		(property.customProperty as? MiniListItemViewProperty)?.let { customProperty ->
			if (customProperty.fixItemViewMaxHeight) {
				// ssgFit picks maxSsgItemViewHeight, otherwise maxSmItemViewHeight; a custom
				// property of another type leaves the layout height unchanged.
				itemView.layoutParams = itemView.layoutParams.apply {
					height = if (ssgFit) customProperty.maxSsgItemViewHeight else customProperty.maxSmItemViewHeight
				}
			}
		}

		starView.initView(property.bridgeCallback)

		itemView.setOnClickListener {
			// Rapid repeated taps are dropped, and a view whose tag is not a ProductUnit does
			// nothing.
			if (ClickGuard.checkDoubleClick()) return@setOnClickListener
			(itemView.tag as? ProductUnit)?.let { unitData ->
				ActionDispatcher.onActionClick(unitData, logData = logData)
			}
		}
	}
}
