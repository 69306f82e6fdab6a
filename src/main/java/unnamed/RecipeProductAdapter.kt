/*
 * Shows recipe products from a list the adapter owns; setData replaces that list's contents and
 * redraws. onDataChanged fills a row's image, name and price from its product unit. A tap hands
 * that unit to ActionDispatcher.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

/**
 * The products of a recipe post's "more" layer, one row per recipe product: its image, name and
 * price. A tap on a row opens the product.
 */
class RecipeProductAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<RecipeProductAdapter.RecipeProductViewHolder, RecipeProductItem>(property) {

    private val products: ArrayList<RecipeProductItem> = ArrayList()

    override fun getCurrentList(): ArrayList<RecipeProductItem> = products

    /**
     * No row of this adapter supplies log data.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? = null

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecipeProductViewHolder =
        RecipeProductViewHolder(parent, property)

    override fun onBindHolder(holder: RecipeProductViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = products.size

    /** Copies the products into the adapter's own list and redraws it. */
    fun setData(productList: ArrayList<RecipeProductItem>) {
        // Because the list is cleared first, productList must not be the list getCurrentList
        // returns, or it would be empty by the time addAll copies it.
        products.clear()
        products.addAll(productList)
        notifyDataSetChanged()
    }

    class RecipeProductViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BaseViewHolder7<ProductItemBinding2, RecipeProductItem>(
            ProductItemBinding2.inflate(getInflater(parent), parent, false), property) {

        init {
            // The listener is set once per holder and reads boundData at click time, so it follows
            // the row last bound. It does nothing while boundData or its productUnit is null.
            itemView.setOnClickListener(::onProductClick)
        }

        private fun onProductClick(v: View) {
            boundData?.productUnit?.let {
                ActionDispatcher.onActionClick(it, null)
            }
        }

        override fun onDataChanged(data: RecipeProductItem, position: Int) {
            // A product without a productUnit returns here, before any view is touched.
            val productUnit = data.productUnit ?: return
            binding.apply {
                with(ProductImageBinder) {
                    // The main item's image is loaded at a 1:1 ratio.
                    sdvProduct.setStoreImageData(
                        ImageUiData.createBuilder(productUnit.itemUnit.itemImgUrl)
                            .removeDefaultReplaceText()
                            .setRatio(1.0f)
                            .build(), 101)
                }
                tvItemNm.text = productUnit.productNm
                tvPrice.text = productUnit.priceData.dispPrice
            }
        }
    }
}
