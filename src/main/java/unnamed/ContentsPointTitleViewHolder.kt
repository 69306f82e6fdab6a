/*
 * Inflates the point-title layout without attaching it to the parent; onDataChanged ignores the
 * title and position it receives, so nothing is bound.
 */
package unnamed

import android.view.ViewGroup

class ContentsPointTitleViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
): BaseViewHolder<PdLayoutContentsPointTitleBinding, String, WebPageHost, ItemListener>(
    binding = parent.getInflater().let { inflater ->
        PdLayoutContentsPointTitleBinding.inflate(inflater, parent, false)
    },
    property = property
) {
    override fun onDataChanged(title: String, position: Int) {

    }
}
