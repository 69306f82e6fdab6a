/*
 * Shows a titled vertical list of related products by handing the list to a nested
 * ProductListAdapter3.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.RelatedProductListBinding as ProductListBinding

class ProductListViewHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty
): CustomPropertyViewHolder<ProductListBinding, ArrayList<RelatedProductUiData>>(
    ProductListBinding.inflate(getInflater(parent), parent, false), property
) {
    private val productAdapter: ProductListAdapter3

    init {
        productAdapter = ProductListAdapter3(property)
        binding.rvProducts.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Adds decoration spacing between the vertical items, with 12 passed as the size
            // argument.
            addItemDecoration(DecorationUtils.getNLDecoration(context, 12, LinearLayoutManager.VERTICAL))
            adapter = productAdapter
        }
    }

    override fun onDataChanged(data: ArrayList<RelatedProductUiData>, position: Int) {
        // The title is formatted with the list size, so an empty list shows a count of 0.
        binding.tvTitle.text = ResourceUtil.getString(StringResourceIds.talk_detail_related_product_title, data.size)
        productAdapter.setData(data)
    }
}
