/*
 * A RecyclerView holder that inflates a title layout without attaching it and shows the bound
 * String; position is ignored.
 */
package unnamed

import android.view.ViewGroup

class TitleViewHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder<TitleViewBinding, String, WebPageHost, ItemListener>(
    binding = TitleViewBinding.inflate(parent.getInflater(), parent, false),
    property = property
) {
    override fun onDataChanged(title: String, position: Int) {
        binding.tvCnttTitle.text = title
    }
}
