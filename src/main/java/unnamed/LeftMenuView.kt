package unnamed

/**
 * The left-menu screen as its presenter sees it.
 */
interface LeftMenuView {
    /** Shows the whole menu, groups in the order given. */
    fun initMenuList(menuList: List<LeftMenuModel.MenuGroup>)

    /** Category depth the screen draws: 2 (groups with children) or 3 (headers, groups, children). */
    fun getDepth(): Int
}
