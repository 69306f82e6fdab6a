/*
 * Binds a title unit by showing its title as the text of the inflated layout's root view.
 */
package unnamed

import android.view.ViewGroup

class TitleViewHolder5(
    parent: ViewGroup, property: ViewHolderProperty
) : BindingViewHolder2<TitleUnitBinding, TitleUnitUiData>(
    TitleUnitBinding.inflate(parent.getInflater(), parent, false), property
) {

    override fun onDataChanged(data: TitleUnitUiData, position: Int) {
        binding.root.text = data.title
    }
}
