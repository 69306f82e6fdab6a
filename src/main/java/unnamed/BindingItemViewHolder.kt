/*
 * Inflates an ItemBinding3 row into a holder whose onDataChanged ignores every data update.
 */
package unnamed

import android.view.ViewGroup

class BindingItemViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<ItemBinding3, Any>(
    ItemBinding3.inflate(parent.getInflater(), parent, false),
    property
) {
    override fun onDataChanged(data: Any, position: Int): Unit = Unit
}
