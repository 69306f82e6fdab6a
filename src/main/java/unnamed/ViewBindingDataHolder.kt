/*
 * Base view holder over a ViewBinding that makes every subclass implement onDataChanged to render
 * its DATA at a position.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class ViewBindingDataHolder<VDB : ViewBinding, DATA>(
    vBinding: VDB,
    property: ViewHolderProperty
) : BaseViewHolder7<VDB, DATA>(vBinding, property) {
    override abstract fun onDataChanged(data: DATA, position: Int)
}
