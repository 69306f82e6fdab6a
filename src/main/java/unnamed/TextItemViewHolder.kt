package unnamed

import android.view.ViewGroup
import unnamed.BaseViewHolder7 as BaseViewHolder2

class TextItemViewHolder(
	parent: ViewGroup,
	property: ViewHolderProperty
) : BaseViewHolder2<TextItemBinding, String>(
	TextItemBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false),
	property
) {
	/**
	 * Binds nothing; the string and position are ignored.
	 */
	override fun onDataChanged(data: String, position: Int) {
	}
}
