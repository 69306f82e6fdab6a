package unnamed

import com.minolio.base.data.entity.common.leftmenu.LeftMenuJson

/**
 * What the left-menu presenter offers its screens.
 */
interface LeftMenuPresenterContract {
    /** Builds every menu group and hands them to the view. */
    fun loadData()

    /** Rebuilds only the category groups and hands them to the expandable model. */
    fun refreshCategory()

    /** Appends the two-level category groups of the ad mall, built from [ctg], to [menuList]. */
    fun getAdMallMenu(menuList: ArrayList<LeftMenuModel.MenuGroup>, ctg: ArrayList<LeftMenuJson>?)
}
