package unnamed

import android.view.ViewGroup
import unnamed.BaseViewHolder7 as BaseViewHolder2

class BindingItemViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder2<ItemBinding3, Any>(
    ItemBinding3.inflate(parent.getInflater(), parent, false),
    property
) {
    /**
     * Content is fixed at inflation; nothing rebinds per position.
     */
    override fun onDataChanged(data: Any, position: Int): Unit = Unit
}
