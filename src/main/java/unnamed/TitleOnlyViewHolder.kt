/*
 * Shows a title-only row: it inflates its binding under the parent without attaching it, and each
 * bind sets the display text and its visibility.
 */
package unnamed

import android.view.ViewGroup

internal class TitleOnlyViewHolder(parent: ViewGroup, property: ViewHolderProperty
) : BindingViewHolder2<ItemMainOnlyTitleBinding, SkipUrlItemUiData>(
    ItemMainOnlyTitleBinding.inflate(parent.inflater, parent, false), property) {

  override fun onDataChanged(data: SkipUrlItemUiData, position: Int) {
    binding.tvTitle.setTextWithVisibility(data.dispTxt)
  }
}
