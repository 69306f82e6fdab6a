/*
 * Shows product items in a rolling view pager, binding each item's image, name, price, benefits
 * and cart button through a nested holder. The adapter builds holders from the shared view-holder
 * property and passes only non-null item data to them. For log data, it maps the pager position to
 * a real position before looking up the item. The holder ties cart and item clicks to its current
 * data, so taps before any bind do nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.unit.view.cart.CartButton
import unnamed.TTogetherItemContentUiData as TogetherItemContentUiData

class ProductUnitAdapter(
    property: ViewHolderProperty
) : RollingViewPagerAdapter<ProductUnitAdapter.ProductUnitHolder, TogetherItemContentUiData>(
    property.bridgeCallback,
    property.videoListener
) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ProductUnitHolder {
        return ProductUnitHolder(parent, property)
    }

    override fun onBindViewHolder(
        holder: ProductUnitHolder, data: TogetherItemContentUiData?, position: Int
    ) {
        // A null item is skipped, and the holder keeps showing whatever it last bound.
        data?.let { holder.onDataChanged(it, position) }
    }

    /**
     * The lookup uses the real item index rather than the raw pager position, and gives null when
     * no item is found there.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
        getCurrentItemData(getRealPosition(position))?.logData

    class ProductUnitHolder(
        parent: ViewGroup, property: ViewHolderProperty
    ) : BaseViewHolder8<ProductItemBinding, TogetherItemContentUiData>(
        ProductItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), property
    ) {

        init {
            binding.sdvImage.setProductDimFilter()

            // A cart tap sends the item, its log data and the bridge callback to onActionCart.
            binding.btnCart.setOnClickListener {
                currentData?.let { data ->
                    // 로그타입
                    val logType = data.logData
                    // 장바구니
                    onActionCart(
                        data, logType, property.bridgeCallback
                    )
                }
            }

            // An item tap forwards the current data with its log data, and is ignored while
            // nothing is bound.
            itemView.setOnClickListener {
                val data = currentData
                val logType = data?.logData
                data?.let {
                    onActionClick(it, logType)
                }
            }
        }

        override fun onDataChanged(data: TogetherItemContentUiData, position: Int) {
            // A rounded item uses 8 for both the view corner (converted from dp to px) and the
            // image radius; any other item uses 0.
            val round = if (data.isCornerRound) 8.0f else 0.0f
            itemView.setRoundCorner(itemView.context.dpToPx(round), -1)
            with(ProductImageBinder) {
                binding.sdvImage.setStoreImageData(
                    ImageUiData.createBuilder(data.origin.itemImgUrl)
                        .setRadius(round)
                        .removeDefaultReplaceText()
                        .useRandomPlaceHolder().build(),
                    102
                )
            }
            binding.tvItemNm.text = data.itemNm
            binding.tvDispPrice.text = data.dispPrice

            setBenefitList(data.deliveryData, false)

            //장바구니 수량
            binding.btnCart.onDataDuplicated(data)

        }

        /**
         * Rebinding the same data refreshes only the cart quantity and skips the image and text
         * work done in onDataChanged.
         */
        override fun onDataDuplicated(data: TogetherItemContentUiData, position: Int) {
            //장바구니 수량
            binding.btnCart.onDataDuplicated(data)
        }
    }
}
