/*
 * Binds product data to a row showing one product image. Each data change loads the image URL at
 * size 200 through Fresco and sets the item name as the image's accessibility description. A click
 * on the row hands the product unit and its log data to ActionDispatcher. setRoundCorner switches
 * the image between corners of toPx(4) and square corners.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.TPMTogetherItem2InnerUiData as TpmTogetherItem2InnerUiData

open class ProductViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ProductItemBinding5, TpmTogetherItem2InnerUiData>(
        ProductItemBinding5.inflate(parent.inflater, parent, false), property
    ) {

    override fun onDataChanged(data: TpmTogetherItem2InnerUiData, position: Int) {
        m()
            .run {
                FrescoImageLoader.loadImage(200, sdvProdImg, data.productUnit.itemUnit.itemImgUrl, null)
                AccessibilityUtils.setContentDescription(
                    sdvProdImg, data.productUnit.itemNm
                )
            }

    }

    fun setRoundCorner(useRounded: Boolean) {
        if (useRounded) {
            setRoundCorners(m().sdvProdImg, UiFormatUtils.toPx(4))
        } else {
            setRoundCorners(m().sdvProdImg, 0f)
        }
    }

    init {
        // The listener is set once per holder, so the item is looked up when the click happens
        // rather than taken from onDataChanged.
        itemView.setOnClickListener { onItemClick(this@ProductViewHolder, it) }
    }

    companion object {
        fun onItemClick(viewHolder: ProductViewHolder, v: View) {
            val item = viewHolder.p()
            // If p() yields null, the click does nothing.
            if (item != null) {
                ActionDispatcher.onActionClick(item.productUnit, item.logData)
            }

        }
    }
}
