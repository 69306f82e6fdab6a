/*
 * Wraps a fixed menu-bar layout as a list row that takes its look only from that layout.
 */
package unnamed

import android.view.ViewGroup

class BrandStoreMenuBarViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseUnitViewHolder(parent, R.layout.item_brand_store_menu_bar_selection_depth2_gap, property) {
    override fun setData(holderInfo: HolderInfo, position: Int) {

    }
}
