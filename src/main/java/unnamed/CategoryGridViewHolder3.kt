/*
 * Shows sibling categories as a three-column grid: the nested RecyclerView is set up once in init,
 * and each bind hands the data's dataList to a BrandCategoryAdapter owned by this holder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.roundToInt

class CategoryGridViewHolder3(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<CategoryGridBinding, SiblingsCtgListGroceryUiData>(
    CategoryGridBinding.inflate(
        parent.getInflater(),
        parent, false
    ),
    property
) {
    private val dataAdapter: BrandCategoryAdapter = BrandCategoryAdapter(property)

    init {
        vBinding.rvCtg.apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    horizontalSpacing = 8.toPx().roundToInt(),
                    verticalSpacing = 6.toPx().roundToInt(),
                    edgeSpacing = 0
                )
            )
            adapter = dataAdapter
        }
    }

    override fun onDataChanged(data: SiblingsCtgListGroceryUiData, position: Int) {
        // The adapter is created once per holder, so a recycled holder reuses it and only its
        // contents are replaced.
        dataAdapter.setData(data.dataList)
    }
}
