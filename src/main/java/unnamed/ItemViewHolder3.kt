/*
 * Base binding view holder that reads its bound data back from the item view's tag and keeps the
 * iVM from its custom property.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class ItemViewHolder3<VDB : ViewBinding, DATA>(
    vBinding: VDB,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BindingViewHolder2<VDB, DATA>(vBinding, property) {

    /**
     * Null when customProperty is not a TripCustomHolderProperty.
     */
    private val ivm =
        (property.customProperty as? TripCustomHolderProperty)?.iVM

    abstract override fun onDataChanged(data: DATA, position: Int)

    @Suppress("UNCHECKED_CAST")
    fun getItemData(): DATA? = itemView.tag as? DATA

    fun getIvm() = ivm
}
