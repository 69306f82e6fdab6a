/*
 * View holder that inflates a header text layout and shows each bound string as its root view's
 * text.
 */
package unnamed

import android.view.ViewGroup

class HeaderTextViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BindingViewHolder2<HeaderTextBinding, String>(
    HeaderTextBinding.inflate(parent.getInflater(), parent, false),
    property,
) {

    override fun onDataChanged(data: String, position: Int) {
        binding.root.text = data
    }
}
