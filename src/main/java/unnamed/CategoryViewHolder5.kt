/*
 * Shows a category menu as a grid in which child rows span the full width. Each bind chooses a
 * column count, which is 8 on tablets and otherwise taken from the data. It then installs a new
 * GridLayoutManager whose span lookup asks the adapter for each position's view type. Finally it
 * hands the category list and the column count to the adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.environs.SsgApplication
import unnamed.DisplayCategoryType as MenuCategoryType

class CategoryViewHolder5(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BindingViewHolder2<CategoryBinding, MenuCategoryUiData2>(
    CategoryBinding.inflate(getInflater(parent), parent, false), property
) {
    private val categoryAdapter = MenuCategoryAdapter(property)
    private var spanCount: Int = 5

    init {
        binding.rvCategory.run {
            itemAnimator = null
            addItemDecoration(
                GridSpacingItemDecoration(
                    context.dpToPx(10),
                    context.dpToPx(15),
                    0
                )
            )
            adapter = categoryAdapter
        }
    }

    override fun onDataChanged(data: MenuCategoryUiData2, position: Int) {
        // spanCount is a field because the span lookup reads it later at layout time, so it must
        // hold the count chosen by the latest bind.
        spanCount = with(SsgApplication.sActivityContext) {
            if (TabletUtils.isTablet(this)) {
                8
            } else {
                data.defaultColumnCount
            }
        }
        binding.rvCategory.run {
            val layoutManager = GridLayoutManager(itemView.context, spanCount)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // child items fill the whole row
                    val itemViewType = categoryAdapter.getItemViewType(position)
                    // A ChildType row spans every column, such as 5 of 5, while parents and all
                    // other types take a single cell.
                    return if (itemViewType != MenuCategoryType.ParentType.viewType &&
                        itemViewType == MenuCategoryType.ChildType.viewType
                    ) {
                        spanCount
                    } else {
                        1
                    }
                }
            }
            setLayoutManager(layoutManager)
        }
        categoryAdapter.setData(data.categoryList, spanCount)
    }
}
