/*
 * Shows a row's brands in a horizontal list and keeps that list's scroll position in the row's
 * data object. The position is saved on detach and restored on attach, so it survives recycling.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The brand list without a title row or a more link: only the horizontal row of brands.
 */
internal class BrandListSimpleViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<ItemCategoryBrandListSimpleBinding, BrandListSimpleUiData>(
    ItemCategoryBrandListSimpleBinding.inflate(parent.inflater, parent, false), property
) {

    /**
     * Created once per holder; onDataChanged only swaps its data.
     */
    private val brandAdapter = BrandListAdapter2(property)

    init {
        binding.rvBrand.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(16, 11))
            adapter = brandAdapter
        }
    }

    override fun onDataChanged(data: BrandListSimpleUiData, position: Int) {
        brandAdapter.setData(data.dataList)
    }

    /**
     * Acts only when itemView.tag holds the row's data. Without a saved state it scrolls to the
     * start, so a reused holder does not keep another row's offset.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (itemView.tag as? BrandListSimpleUiData)?.let { item ->
            (item.scrollState?.let { state ->
                binding.rvBrand.layoutManager?.onRestoreInstanceState(state)
            } ?: binding.rvBrand.scrollToPosition(0))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (itemView.tag as? BrandListSimpleUiData)?.apply {
            scrollState = binding.rvBrand.layoutManager?.onSaveInstanceState()
        }
    }
}
