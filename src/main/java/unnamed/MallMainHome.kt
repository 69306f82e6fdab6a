/*
 * Decides whether a fragment is the home menu of its mall. It finds the MallMenuType whose siteNo
 * matches the display mall and compares the fragment's "menuId" argument with that menu's menuId.
 * The pager version checks its current page.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.mallmain.MallMainFragment
import com.minolio.feature.mallmain.MallMainPagerFragment

fun MallMainFragment?.isFocusedOnHome(): Boolean = this?.pagerFragment.isFocusedOnHome()

fun BaseFragment?.isMallMainHome(displayMall: DisplayMall? = this?.displayMall): Boolean {
    val menu = MallMenuType.entries.firstOrNull {
        it.siteNo == displayMall?.siteNo
    } ?: return false

    return this?.arguments?.getString("menuId") == menu.menuId
}

fun MallMainPagerFragment?.isFocusedOnHome(): Boolean {
    this ?: return false
    return getCurrentFragment().let { f ->
        (f as? BaseFragment).isMallMainHome(displayMall)
    }
}
