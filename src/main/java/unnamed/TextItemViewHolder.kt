/*
 * View holder for String items whose binding is inflated against the parent without attaching to
 * it; onDataChanged leaves the view as inflated.
 */
package unnamed

import android.view.ViewGroup

class TextItemViewHolder(
	parent: ViewGroup,
	property: ViewHolderProperty
) : BaseViewHolder7<TextItemBinding, String>(
	TextItemBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false),
	property
) {
	override fun onDataChanged(data: String, position: Int) {
	}
}
