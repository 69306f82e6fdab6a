/*
 * Inflates a placeholder row; bound data is ignored, so only the layout decides what appears.
 */
package unnamed

import android.view.ViewGroup
import unnamed.BaseViewHolder7 as BaseBindingViewHolder

class PlaceholderViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseBindingViewHolder<PlaceholderBinding, String?>(
    PlaceholderBinding.inflate(parent.getInflater(), parent,false), property) {
    override fun onDataChanged(data: String?, position: Int) {
        // Do Nothing
    }
}
