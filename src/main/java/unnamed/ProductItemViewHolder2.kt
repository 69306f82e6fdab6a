/*
 * Binds a mini product item to a product row. It rounds the corners when asked, loads the image
 * with an adult overlay, and fills in the name, discount rate and price. It then hands the product
 * to the cart button and the benefit list. A tap on the row forwards the bound product and its log
 * data to onActionClick, while duplicated data only refreshes the cart button.
 */
package unnamed

import android.view.ViewGroup
import unnamed.ProductImageBinder as StoreImageHelper

class ProductItemViewHolder2(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty)
    : BaseViewHolder7<ProductItemBinding, TMiniItemListUiData>(ProductItemBinding.inflate(parent.inflater, parent, false),
    property) {

    init {
        itemView.setOnClickListener {
            // When boundData is null, for example before the first bind, a tap does nothing.
            boundData?.also { data ->
                onActionClick(data.productUnit, data.logData)
            }
        }
    }

    override fun onDataChanged(data: TMiniItemListUiData, position: Int) {
        val binding = this.binding
        // 라운드 설정
        if (data.useRounded) {
            setRoundCorners(itemView, 4.toPx())
        } else {
            // A radius is set in both branches, so a reused row does not keep the corners of
            // earlier data.
            setRoundCorners(itemView, 0F)
        }

        with(binding) {
            with(StoreImageHelper) {
                sdvImage.setStoreImageData(data.itemImgData, 101)
            }

            val drawable = getAdultDrawable(itemView.context, data.adultDrawableType)
            // The overlay is set on every bind, so one item's drawable does not stay on another
            // item's image.
            sdvImage.hierarchy.setOverlayImage(drawable)

            // 상품명
            tvItemNm.text = data.itemNm

            // 할인율
            tvDcRate.setTextWithVisibility(data.dcRate)

            // 가격
            tvPrice.text = data.price

            btnCart.onDataChanged(data.productUnit, logData)
            setBenefitList(data.puBenefitList, showLine = false)
        }
    }

    override fun onDataDuplicated(data: TMiniItemListUiData, position: Int) {
        binding.btnCart.onDataDuplicated(data.productUnit)
    }
}
