/*
 * Base view holder that reads an optional finish action from its property when constructed and
 * leaves data binding to subclasses.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class PropertyBoundViewHolder<VDB: ViewBinding, DATA>(
    vBinding: VDB,
    property: ViewHolderProperty,
): BindingViewHolder2<VDB, DATA>(vBinding, property) {
    /**
     * Stays null unless customProperty is a ObsaNoHolderProperty.
     */
    val finishAction = (property.customProperty as? ObsaNoHolderProperty)?.finishAction

    abstract override fun onDataChanged(data: DATA, position: Int)
}
