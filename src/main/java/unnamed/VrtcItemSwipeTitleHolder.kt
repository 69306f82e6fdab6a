/*
 * View holder that inflates the swipe title layout and binds its display text to the main title
 * view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.BaseViewHolder7 as BaseViewHolder

class VrtcItemSwipeTitleHolder(
    parent: ViewGroup, viewHolderProperty: ViewHolderProperty
) : BaseViewHolder<VrtcItemSwipeTitleBinding, VrtcItemSwipeTitleUiData>(
    VrtcItemSwipeTitleBinding.inflate(getInflater(parent), parent, false), viewHolderProperty
) {

    override fun onDataChanged(data: VrtcItemSwipeTitleUiData, position: Int) {
        // GONE rather than INVISIBLE, so an empty title takes no layout space.
        m().tvMainTitle.visibility = if (data.dispTxt.isNotEmpty()) View.VISIBLE else View.GONE
        m().tvMainTitle.text = data.dispTxt
    }
}
