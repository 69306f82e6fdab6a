/*
 * Binds a banner row: a banner image, four title lines and a horizontal list of product items
 * shown through list or grid holders. Each onDataChanged builds a new inner adapter based on
 * useItemListView, restyles the titles and sets the banner's content description from the title
 * texts. Tapping the banner logs a reacting event and then opens the bound item's linked URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.TTogetherItem04UiData as TogetherItem04UiData

class ProductBannerViewHolder(val parentView: ViewGroup, property: ViewHolderProperty) :
	BaseViewHolder8<TripBannerBinding, TogetherItem04UiData>(
		TripBannerBinding.inflate(
			getInflater(parentView),
			parentView,
			false
		), property
	) {
	
	init {
		binding.rvProdItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
		binding.rvProdItem.addItemDecoration(SpacingItemDecoration2(20, 10))
		binding.sdvBanner.setOnClickListener { view -> openBannerLink(this, view) }
	}
	
	private var innerAdapter: ReactingLogAdapter2<*>? = null
	
	/**
	 * Main titles get 24f with the SCore medium face or 26f with the normal face; all four title
	 * and subtitle views take the same colour value.
	 */
	private fun applyTitleStyle(useSCoreFont: Boolean, colrCdVal: Int) = binding.run {
		if (useSCoreFont) {
			tvMainTitleNm01.setSCoreMedium()
			tvMainTitleNm02.setSCoreMedium()
			tvMainTitleNm01.textSize = 24f
			tvMainTitleNm02.textSize = 24f
		} else {
			tvMainTitleNm01.setNormal()
			tvMainTitleNm02.setNormal()
			tvMainTitleNm01.textSize = 26f
			tvMainTitleNm02.textSize = 26f
		}
		
		tvMainTitleNm01.setTextColor(colrCdVal)
		tvMainTitleNm02.setTextColor(colrCdVal)
		tvSubTitleNm01.setTextColor(colrCdVal)
		tvSubTitleNm02.setTextColor(colrCdVal)
	}
	
	override fun onDataChanged(data: TogetherItem04UiData, position: Int) = binding.run {
		with(ProductImageBinder) {
			sdvBanner.setStoreImageData(data.imgData, 200)
		}
		tvMainTitleNm01.setTextWithVisibility(data.mainTitle01)
		tvMainTitleNm02.setTextWithVisibility(data.mainTitle02)
		tvSubTitleNm01.setTextWithVisibility(data.subTitle01)
		tvSubTitleNm02.setTextWithVisibility(data.subTitle02)
		applyTitleStyle(data.useSCoreFont, data.textColor)
		
		// A new adapter is built on every bind, so a recycled holder never keeps the previous
		// row's list or grid mode.
		val adapter = when {
			data.useItemListView -> ReactingLogAdapter2(property) { createItemListViewHolder(this@ProductBannerViewHolder, it) }
			else -> ReactingLogAdapter2(property) { createItemGridViewHolder(this@ProductBannerViewHolder, it) }
		}
		
		innerAdapter = adapter
		binding.rvProdItem.adapter = innerAdapter
		
		innerAdapter?.setData(data.innerItemList)
		// The description joins the four title texts with no separators, read after
		// setTextWithVisibility has set them.
		AccessibilityUtils.setContentDescription(
            sdvBanner,
            "${tvMainTitleNm01.text}" +
				"${tvMainTitleNm02.text}" +
				"${tvSubTitleNm01.text}" +
				"${tvSubTitleNm02.text}"
        )
	}
	
	companion object {
		// Inner item holders are inflated against the outer parent view, not the inner list.
		private fun createItemListViewHolder(binder: ProductBannerViewHolder, parent: ViewGroup): BaseViewHolder7<*, *> =
			ProductItemViewHolder2(binder.parentView, binder.property)
		
		private fun createItemGridViewHolder(binder: ProductBannerViewHolder, parent: ViewGroup): BaseViewHolder7<*, *> =
			ProductItemViewHolder3(binder.parentView, binder.property)
		
		/**
		 * Does nothing when no data is bound or the link URL is not valid; otherwise the click is
		 * logged before the URL opens.
		 */
		private fun openBannerLink(holder: ProductBannerViewHolder, view: View) {
			holder.currentData?.run {
				if (StringUtils2.isValid(origin.lnkdUrl)) {
					holder.sendReacting("t00001")
					UrlOpener.openUrl(origin.lnkdUrl)
				}
			}
		}
	}
	
}
