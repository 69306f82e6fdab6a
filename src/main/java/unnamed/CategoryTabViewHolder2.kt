/*
 * Binds a category tab row from CategoryEmptyListUiData, showing the tab name and its description.
 */
package unnamed

import android.view.ViewGroup

internal class CategoryTabViewHolder2(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<CategoryTabBinding, CategoryEmptyListUiData>(
    vBinding = CategoryTabBinding.inflate(parent.getInflater(), parent, false),
    property = property
) {

    override fun onDataChanged(data: CategoryEmptyListUiData, position: Int) {
        binding.apply {
            tvCtgNm.text = data.tabNm
            // A null desc falls back to the template no-data string, but an empty desc is shown as
            // is.
            tvDesc.text = data.desc ?: itemView.context.getString(StringResourceIds.template_category_no_data)
        }
    }
}
