/*
 * A view holder for the ItemEventNoEventBinding layout that takes Unit as its data and does
 * nothing when bound.
 */
package unnamed

import android.view.ViewGroup

class UnitItemViewHolder(parent: ViewGroup, property: ViewHolderProperty)
    : AbstractItemViewModelHolder<ItemEventNoEventBinding, Unit>(ItemEventNoEventBinding.inflate(parent.getInflater(), parent, false), property) {

    override fun onDataChanged(data: Unit, position: Int) {}
}
