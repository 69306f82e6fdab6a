package unnamed

import com.minolio.base.data.entity.specialstore.MenuTree

/**
 * The sub menu list under a blossom store header: its background, the icon type its text colour
 * follows and the store's top menus.
 */
data class MenuListUiData(
    val bgColor: String,
    val iconType: String,
    val menuTree: List<MenuTree>?
)
