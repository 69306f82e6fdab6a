/*
 * Shows one swipe item with its image, name, struck-through price, discount rate, display price
 * and delivery data. The strike-through flag is set once at construction, and onDataChanged
 * rebinds the fields for each item. A click reads the bound data back from itemView.tag and passes
 * it, together with its log data, to onActionClick.
 */
package unnamed

import android.graphics.Paint
import android.view.ViewGroup
import unnamed.BaseUnitViewHolder as HolderCreator

class DiscountItemViewHolder(
    parent: ViewGroup,
    property: HolderCreator.ViewHolderProperty
) : BaseViewHolder7<SwipeItemInnerBinding2, StackSwipeItemUiData>(
    binding = SwipeItemInnerBinding2.inflate(getInflater(parent), parent, false),
    property = property
) {

    override fun onDataChanged(data: StackSwipeItemUiData, position: Int) {
        ProductImageBinder.setStoreImageData(binding.sdItemImg, data.imageData, 102)
        binding.tvItemNm.text = data.itemNm
        binding.tvStrikeOutPrice.setTextWithVisibility(data.priceData.strikeOutPrice)
        binding.tvDcRate.setTextWithVisibility(data.priceData.dcRate)
        binding.tvDisplayPrice.text = data.priceData.dispPrice.toString()
        bindDeliveryData(data.deliveryData, false)
    }

    init {
        binding.tvStrikeOutPrice.paintFlags = binding.tvStrikeOutPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        itemView.setOnClickListener {
            // If the tag is missing or of another type, the click does nothing.
            val data = itemView.tag as? StackSwipeItemUiData
            data?.let {
                onActionClick(it, it.logData)
            }
        }
    }
}
