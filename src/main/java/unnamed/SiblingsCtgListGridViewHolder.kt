package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.roundToInt

/**
 * The sibling categories of a category module as a grid of names; a hot category shows its mark.
 * Each cell sends its own click log and opens its category.
 */
class SiblingsCtgListGridViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<CategoryGridBinding, SiblingsCtgListGridUiData>(
    CategoryGridBinding.inflate(
        parent.getInflater(),
        parent, false
    ),
    property
) {
    private val dataAdapter = ReactingAdapter3(property)

    init {
        vBinding.rvCtg.apply {
            // Three columns, spaced like the grocery sibling grid.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    verticalSpacing = 6.toPx().roundToInt(),
                    horizontalSpacing = 8.toPx().roundToInt(),
                    edgeSpacing = 0
                )
            )
            adapter = dataAdapter
        }
    }

    override fun onDataChanged(data: SiblingsCtgListGridUiData, position: Int) {
        dataAdapter.setData(data.dataList)
    }
}
