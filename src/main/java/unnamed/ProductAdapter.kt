/*
 * Adapter for a list of refresh product cells that show an image, brand name, price, an optional
 * button and benefits. The adapter holds its own products list and exposes it to the base class
 * through getCurrentList and getLogDataAt. setData replaces its contents and redraws every row.
 * Each cell's view holder fills its views in onDataChanged, and a click dispatches the cell's
 * product unit together with its log data.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.TPMTogetherRefreshProductUiData as TpmTogetherRefreshProductUiData

class ProductAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<ProductAdapter.ProductViewHolder, TpmTogetherRefreshProductUiData>(property) {
    /**
     * This is the same list instance for the adapter's whole life; setData copies items into it,
     * so later edits to the caller's list do not show up here.
     */
    val products: ArrayList<TpmTogetherRefreshProductUiData> = ArrayList()

    override fun getCurrentList(): ArrayList<TpmTogetherRefreshProductUiData> {
        return products
    }

    override fun getLogDataAt(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ): ReactingLogData? {
        // Log data is looked up by position alone, and the holder is ignored.
        return this.products.safeGet(position)?.logData
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent, property)
    }

    override fun onBindHolder(holder: ProductViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        return products.size
    }

    fun setData(productList: ArrayList<TpmTogetherRefreshProductUiData>) {
        products.clear()
        products.addAll(productList)
        // Redraws every row rather than reporting changes item by item.
        notifyDataSetChanged()
    }

    class ProductViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
    ) :
        BaseViewHolder7<ProductItemBinding2, TpmTogetherRefreshProductUiData>(
            ProductItemBinding2.inflate(getInflater(parent),
                parent,
                false), property) {

        init {
            itemView.setOnClickListener {
                onProductClick(it)
            }
        }

        private fun onProductClick(v: View) {
            // A click before any data is bound does nothing.
            boundData?.let {
                ActionDispatcher.onActionClick(it.productUnit, it.logData)
            }
        }

        override fun onDataChanged(data: TpmTogetherRefreshProductUiData, pos: Int) {
            binding.apply {
                val itemUnit = data.productUnit.itemUnit
                with(ProductImageBinder) {
                    // A square image built from the item image URL with the default replacement
                    // text removed.
                    sdvProduct.setStoreImageData(
                        ImageUiData.createBuilder(itemUnit.itemImgUrl)
                            .removeDefaultReplaceText()
                            .setRatio(1.0f)
                            .build(), 101)
                }
                btnSelverel.visibility =
                    if (itemUnit.selverelYn.isTrueY()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // A null brand name is shown as empty text.
                tvItemNm.text = itemUnit.brandNm.orEmpty()
                tvPrice.text = data.productUnit.dispPrice
                setBenefitList(data.puBenefitList, false)
            }
        }
    }
}
