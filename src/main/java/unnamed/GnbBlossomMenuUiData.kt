/*
 * Holds the list of menu item data for a single menu.
 */
package unnamed

import java.util.ArrayList

data class GnbBlossomMenuUiData(
    val menuList: ArrayList<GnbBlossomMenuItemUiData>,
)
