/*
 * Inflates the placeholder layout and binds no data; onDataChanged takes Unit and is empty, so
 * rebinding never changes the view.
 */
package unnamed

import android.view.ViewGroup

/**
 * 데이터 없이 레이아웃만 표시하는 ViewHolder
 */
class PlaceholderViewHolder3(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseItemViewHolder2<ItemPlaceholderBinding, Unit>(
    ItemPlaceholderBinding.inflate(
        parent.getInflater(),
        parent,
        false
    ),
    property
) {
    override fun onDataChanged(data: Unit, position: Int) {
    }

}
