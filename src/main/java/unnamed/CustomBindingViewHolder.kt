/*
 * A base binding view holder that exposes a view model and a unit action taken from its property.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import unnamed.MyProfileCustomProperty as UnitActionProperty

abstract class CustomBindingViewHolder<out VDB : ViewBinding, DATA>(
    vBinding: @UnsafeVariance VDB,
    property: ViewHolderProperty,
) : BindingViewHolder2<VDB, DATA>(vBinding, property) {
    /**
     * This and unitAction are null unless customProperty is the aliased profile custom property
     * type.
     */
    val itemViewModel = (property.customProperty as? UnitActionProperty)?.iVM
    val unitAction = (property.customProperty as? UnitActionProperty)?.unitAction
    abstract override fun onDataChanged(data: DATA, position: Int)
}
