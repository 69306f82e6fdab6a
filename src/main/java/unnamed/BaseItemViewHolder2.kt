/*
 * Base holder for binding-backed list items that exposes the plan-shop-detail callback taken from
 * the holder property at construction.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class BaseItemViewHolder2<VDB : ViewBinding, DATA : Any>(
    vBinding : VDB, property: ViewHolderProperty
) : BindingViewHolder2<VDB, DATA>(vBinding = vBinding, property = property) {

    /**
     * Null unless customProperty is a PlanShopDetailCustomHolderProperty; it is read once here, so
     * later property changes are not seen.
     */
    val callback: PlanShopDetailCallback? =
        (property.customProperty as? PlanShopDetailCustomHolderProperty)?.iVM

    abstract override fun onDataChanged(data: DATA, position: Int)
}
