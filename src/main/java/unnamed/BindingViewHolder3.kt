/*
 * Inflates ItemEmptyBinding into the parent without attaching it, and ignores every bound data
 * item.
 */
package unnamed

import android.view.ViewGroup

class BindingViewHolder3(
    parent: ViewGroup
) : BaseViewHolder2<ItemEmptyBinding, Any>(
    ItemEmptyBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false)
) {
    override fun onDataChanged(data: Any, position: Int) {}
}
