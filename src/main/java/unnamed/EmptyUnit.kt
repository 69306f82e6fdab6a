/*
 * Binds a list row whose only job is to show or hide its top spacer, following the padding flag in
 * the bound data.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible

internal class EmptyUnit(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : ItemViewHolder3<ListItemTripEmptyBinding, EmptyPaddingUiData>(
    vBinding = ListItemTripEmptyBinding.inflate(parent.inflater, parent, false),
    property = property
) {

    override fun onDataChanged(data: EmptyPaddingUiData, position: Int) {
        with(binding) {
            topSpace.isVisible = data.isVisibleTopPadding
        }
    }
}
