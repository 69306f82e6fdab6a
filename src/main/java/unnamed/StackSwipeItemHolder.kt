/*
 * Binds one stack-swipe product card: its image, festa image, name, prices and benefits. The
 * card's height comes from the image ratio, and a tap passes the item and its log data to
 * ActionDispatcher.
 */
package unnamed

import android.graphics.Paint
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import kotlin.math.roundToInt
import unnamed.ProductImageBinder as StoreImageLoader

class StackSwipeItemHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<SwipeItemInnerBinding, StackSwipeItemUiData>(
        SwipeItemInnerBinding.inflate(getInflater(parent), parent, false), property
    ) {

    init {
        // Done once in init; the or keeps the flags already set and adds strike-through.
        binding.tvStrikeOutPrice.paintFlags = binding.tvStrikeOutPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        itemView.setOnClickListener {
            val tag = itemView.tag
            (tag as? StackSwipeItemUiData)?.let {
                ActionDispatcher.onActionClick(it, it.logData)
            }
        }
    }

    override fun onDataChanged(data: StackSwipeItemUiData, position: Int) {
        // The height is the card width dimension in pixels divided by imageRatio, rounded. For
        // example, 300 px / 1.5 gives 200 px, so imageRatio is read as width over height.
        itemView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = (
                itemView.resources.getDimension(DimensionIds.template_stack_swipe_item_width) /
                        data.imageData.imageRatio
            ).roundToInt()
        }

        with(StoreImageLoader) {
            binding.sdItemImg.setStoreImageData(data.imageData, 102)
            binding.sdFestaInfoImg.setStoreImageData(data.festaImageData, 700)
        }
        binding.tvItemNm.text = data.itemNm
        binding.tvStrikeOutPrice.setTextWithVisibility(data.priceData.strikeOutPrice)
        binding.tvDcRate.setTextWithVisibility(data.priceData.dcRate)
        binding.tvDisplayPrice.text = data.priceData.dispPrice.toString()
        bindBenefitList(data.deliveryData, false)
    }
}
