/*
 * Empty-cell view holder that inflates PlaceholderBinding and ignores bound data, so the cell
 * keeps its static layout.
 */
package unnamed

import android.view.ViewGroup

/**
 * 빈 셀 뷰 홀더
 */
class PlaceholderViewHolder2(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BindingViewHolder2<PlaceholderBinding, Any?>(
        PlaceholderBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

    override fun onDataChanged(data: Any?, position: Int) {}

}
