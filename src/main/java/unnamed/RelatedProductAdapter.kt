/*
 * Shows related-product items in a RecyclerView, each drawn by a nested view holder that binds
 * image, brand, price, discount rate, name and benefits. setData replaces the whole backing list
 * and redraws every row. Row content is set in the holder's onDataChanged, not in onBindHolder.
 * Taps forward the bound item and its log data to the action dispatcher.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import kotlin.math.roundToInt

internal class RelatedProductAdapter(property: ViewHolderProperty) : BaseAdvertAdapter<RelatedProductAdapter.RelatedProductViewHolder, TPMTogetherItemInnerUiData>(property) {
	private val items = ArrayList<TPMTogetherItemInnerUiData>()
	/**
	 * Copies the given elements into the adapter's own list, so later changes to itemList itself
	 * do not reach the adapter.
	 */
	fun setData(itemList: ArrayList<TPMTogetherItemInnerUiData>) {
		items.clear()
		items.addAll(itemList)
		notifyDataSetChanged()
	}

	override fun getCurrentList(): ArrayList<TPMTogetherItemInnerUiData> = items

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onCreateHolder(parent: ViewGroup, viewType: Int): RelatedProductViewHolder {
		return RelatedProductViewHolder(parent, property)
	}

	/**
	 * Does nothing here; row content is set in the holder's onDataChanged.
	 */
	override fun onBindHolder(holder: RelatedProductViewHolder, position: Int) {}

	override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
		val item = getItem(position)
		return item?.logData
	}

	class RelatedProductViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder7<RelatedProductItemBinding, TPMTogetherItemInnerUiData>(RelatedProductItemBinding.inflate(getInflater(parent), parent, false), property) {
		init {
			// Taps made before any data is bound are ignored.
			itemView.setOnClickListener { view: View ->
				val uiData = getItemData()
				if (uiData != null) {
					ActionDispatcher.onActionClick(uiData.item, uiData.logData)
				}
			}
		}

		override fun onDataChanged(data: TPMTogetherItemInnerUiData, position: Int) {
			val yb = binding

			ProductImageBinder.setStoreImageData(yb.sdvProdImg, data.imgData, 200)

			yb.tvBrandNm.setTextWithVisibility(data.brandNm)
			yb.tvPrice.setTextWithVisibility(data.dispPrice)
			yb.tvDcRate.setTextWithVisibility(data.dcRate)
			yb.tvItemNm.setTextWithVisibility(data.item.itemNm)
			yb.vRightMargin.run {
				(layoutParams as ViewGroup.LayoutParams).run {
					// The trailing spacer is 16dp inside a swipe list and 24dp otherwise,
					// converted to pixels and rounded.
					width = DensityUtils.dpToPxInFloat(yb.vRightMargin.context, if (data.isSwipe) 16 else 24).roundToInt()
					yb.vRightMargin.layoutParams = this
				}
			}
			setBenefitList(data.puBenefitList, false)
		}
	}
}
