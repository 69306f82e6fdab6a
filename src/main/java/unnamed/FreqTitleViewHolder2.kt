/*
 * Binds a string row by putting it in tvFreqTitle through the base holder's binding.
 */
package unnamed

import android.view.ViewGroup

class FreqTitleViewHolder2 (
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseFreqViewHolder(
    parent,
    property) {
    override fun onDataChanged(data: String, position: Int) {
        binding<FreqTitleBinding>().tvFreqTitle.text = data
    }
}
