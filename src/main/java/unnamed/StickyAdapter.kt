package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import unnamed.ActionDispatcher as ActionDispatcher2

/**
 * Product cells of the item compare chart's pinned row: the same products as [ProductAdapter2]
 * shows, without the cart button, so the row stays readable while it is pinned at the top.
 */
class StickyAdapter(
	property: BaseUnitViewHolder.ViewHolderProperty
) : BaseAdvertAdapter<StickyAdapter.StickyViewHolder, AdItemData>(property) {

	private val items = arrayListOf<AdItemData>()

	override fun getCurrentList(): MutableList<AdItemData> = items

	override fun getItemCount(): Int = getCurrentList().size

	override fun onBindHolder(holder: StickyViewHolder, position: Int) {}

	/**
	 * Replaces every item and refreshes all cells.
	 */
	fun setData(dataList: ArrayList<AdItemData>) {
		items.run {
			clear()
			addAll(dataList)
		}
		notifyDataSetChanged()
	}

	override fun onCreateHolder(parent: ViewGroup, viewType: Int): StickyViewHolder {
		return StickyViewHolder(parent, property)
	}

	class StickyViewHolder(
		parent: ViewGroup,
		property: BaseUnitViewHolder.ViewHolderProperty
	) : BindingViewHolder2<ProductItemBinding, AdItemData>(
		ProductItemBinding.inflate(getInflater(parent), parent, false), property
	) {
		init {
			binding.sdImage.apply {
				setProductDimFilter()
				setOnClickListener {
					(itemView.tag as? AdItemData)?.run {
						ActionDispatcher2.onActionClick(this, logData)
					}
				}
			}
			// The pinned row keeps the cart button's space so its cells line up with the product row.
			binding.btnCart.visibility = View.INVISIBLE

			TextHeightCalculator2 {
				binding.sBackPanel.updateLayoutParams { height = it.toInt() }
			}.calculate(binding.tvBrandNm, binding.tvItemNm, binding.sMiddle, binding.tvDispPrice)
		}

		override fun onDataChanged(data: AdItemData, position: Int) {
			FrescoImageLoader.loadImage(101, binding.sdImage, data.imgUrl, null)
			binding.tvBrandNm.setTextWithVisibility(data.brandNm)
			binding.tvItemNm.text = data.itemNm
			binding.tvDispPrice.text = data.priceData.dispPrice.toString()
		}
	}
}
