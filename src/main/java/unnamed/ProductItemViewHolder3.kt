/*
 * Binds a mini product item row: image corner rounding, the product image with an adult overlay,
 * and either the price or the item name. One click listener, set in init, reads boundData when the
 * click happens and dispatches the product unit with its log data. If no data is bound, a click
 * does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.TMiniItemListUiData as MiniItemListUiData
import unnamed.ProductImageBinder as StoreImageUtil

/**
 * Unit Item Row ViewHolder for Products
 */
class ProductItemViewHolder3(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ProductItemBinding3, MiniItemListUiData>(
        ProductItemBinding3.inflate(parent.getInflater(), parent, false), property
    ) {

    init {
        itemView.setOnClickListener { handleItemClick(this,it) }
    }

    override fun onDataChanged(data: MiniItemListUiData, position: Int) = with(vBinding) {
        // Only an explicit true rounds the corners, by 4 converted to pixels. Null or false resets
        // the radius to 0, so a recycled view does not keep the last item's rounding.
        if (data.useRounded == true) {
            sdvImage.setRoundCorners(UiFormatUtils.toPx(4))
        } else {
            sdvImage.setRoundCorners(0F)
        }

        StoreImageUtil.setStoreImageData(sdvImage, data.itemImgData, 101)
        sdvImage.hierarchy.setOverlayImage(
            BenefitMapper.getAdultDrawable(
                itemView.context, data.adultDrawableType
            )
        )

        // The two text views are always toggled as a pair, so exactly one of price or name is
        // visible.
        if (data.showOnlyItemPrice) {
            tvPrice.visibility = View.VISIBLE
            tvItemNm.visibility = View.GONE

            tvPrice.text = data.price
        } else {
            tvPrice.visibility = View.GONE
            tvItemNm.visibility = View.VISIBLE

            tvItemNm.text = data.itemNm
        }
    }

    private companion object {
        fun handleItemClick(holder: ProductItemViewHolder3,view:View) {
            holder.boundData?.let { data ->
                ActionDispatcher.onActionClick(
                    data.productUnit,
                    data.logData
                )
            }
        }
    }
}
