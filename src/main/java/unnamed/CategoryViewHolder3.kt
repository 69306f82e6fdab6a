/*
 * Binds a category block: a nested RecyclerView in a two-column grid, fed by a CategoryAdapter4
 * whose banner entries fill a whole row. Each bind resets the item spacing and passes the category
 * name and children list to the adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager

class CategoryViewHolder3(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BindingViewHolder2<CategoryItemBinding2, MenuCategoryInnerUiData>(
        CategoryItemBinding2.inflate(parent.inflater, parent, false),
        property
    ) {

    private val categoryAdapter = CategoryAdapter4(property)

    init {
        binding.rvCategory.apply {
            layoutManager =
                GridLayoutManager(binding.rvCategory.context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Banner positions take both spans, so a banner sits alone on its row,
                        // while any other item takes one of the two columns.
                        override fun getSpanSize(position: Int) = if (categoryAdapter.isBannerType(position)) {
                            2
                        } else {
                            1
                        }
                    }
                }
            adapter = categoryAdapter
            itemAnimator = null
        }
    }

    override fun onDataChanged(data: MenuCategoryInnerUiData, position: Int) {
        binding.rvCategory.run {
            removeAllItemDecorations()
            addItemDecoration(SpanSpacingDecoration(2, 25, 25))
        }
        categoryAdapter.setData(data.categoryName, data.childrenList)
    }
}
