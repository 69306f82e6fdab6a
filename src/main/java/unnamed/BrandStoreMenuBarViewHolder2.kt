/*
 * Binds nothing: the holder only shows a fixed gap layout, so setData leaves every item unchanged.
 */
package unnamed

import android.view.ViewGroup

class BrandStoreMenuBarViewHolder2(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseUnitViewHolder(parent, LayoutIds.item_brand_store_menu_bar_selection_depth3_gap, property) {
    override fun setData(holderInfo: HolderInfo, position: Int) {
        //nothing
    }
}
