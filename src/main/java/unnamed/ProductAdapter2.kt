/*
 * Shows a replaceable list of ad product items, each with image, brand, name and price. setData
 * swaps the whole list and refreshes every row. Each holder's image and cart click handlers read
 * the item back from itemView.tag, so they act only when that tag holds an AdItemData.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.updateLayoutParams

@StabilityInferred(parameters = 0)
class ProductAdapter2 constructor(
	property: BaseUnitViewHolder.ViewHolderProperty
) : BaseAdvertAdapter<ProductAdapter2.ProductViewHolder, AdItemData>(property) {

	private val items = arrayListOf<AdItemData>()

	override fun getCurrentList(): MutableList<AdItemData> = items

	override fun getItemCount(): Int = getCurrentList().size

	override fun onBindHolder(holder: ProductViewHolder, position: Int) {}

	/**
	 * Entries are copied into the adapter's own list, so later changes to dataList are not
	 * reflected.
	 */
	fun setData(dataList: ArrayList<AdItemData>) {
		items.run {
			clear()
			addAll(dataList)
		}
		notifyDataSetChanged()
	}

	override fun onCreateHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
		return ProductViewHolder(parent, property)
	}

	class ProductViewHolder constructor(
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
						ActionDispatcher.onActionClick(this, logData)
					}
				}
			}
			binding.btnCart.setOnClickListener {
				(itemView.tag as? AdItemData)?.run {
					ActionDispatcher.onActionCart(this, logData, bridgeCallback)
				}
			}

			// Runs once per holder: the four text views go to TextHeightCalculator2, and the value
			// its callback returns, converted with toInt, becomes the back panel height.
			TextHeightCalculator2 {
				binding.sBackPanel.updateLayoutParams { height = it.toInt() }
			}.calculate(binding.tvBrandNm, binding.tvItemNm, binding.sMiddle, binding.tvDispPrice)
		}

		override fun onDataChanged(data: AdItemData, position: Int) {
			binding.run {
				binding.sdImage.apply {
					FrescoImageLoader.loadImage(101, this, data.imgUrl, null)
				}
				binding.tvBrandNm.setTextWithVisibility(data.brandNm)
				binding.tvItemNm.text = data.itemNm
				binding.tvDispPrice.text = data.priceData.dispPrice.toString()
			}
		}
	}
}
