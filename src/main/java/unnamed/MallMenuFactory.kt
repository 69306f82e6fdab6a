/*
 * Builds the Fragment for a mall menu. getMenuFragment chooses by menuType: "template" and
 * "swipe_stack" get fixed fragment types, and any other type is created by reflection from the
 * class that getDefinedClass returns. getMallMainMenuFragment supplies that class through
 * MenuRegistry.MALL_MAP. Every created fragment gets its arguments from createMenuBundle, and
 * template fragments add two URLs. A null menu, a class that cannot be found, a failed
 * construction or a class that is not a BaseFragment gives null.
 */
package unnamed

import android.os.Bundle
import com.api.launch.setup.data.MenuListDiData
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.mallmain.MallMainStackFragment
import com.minolio.feature.template.presentation.TemplateFragment

/**
 * 메뉴 정보로 메뉴 Fragment용 Bundle 생성
 */
fun createMenuBundle(displayMall: DisplayMall, menuKey: String, menu: MenuListDiData): Bundle {
    // Every menu fragment receives the same base keys, so code that reads these arguments depends
    // on the key strings staying in sync here.
    return Bundle().apply {
        putDisplayMall(displayMall)
        putString("menuKey", menuKey)
        putString("menuId", menu.menuId)
        putString("menuDispNm", menu.menuDispNm)
        putString("trackingNm", menu.trackingNm)
    }
}

/**
 * 메뉴 정보로 Fragment 인스턴스 생성
 */
fun instantiateFragment(
    displayMall: DisplayMall,
    menuKey: String,
    menu: MenuListDiData,
    getDefinedClass: () -> Class<*>?
): BaseFragment? {
    // Needs a no-argument constructor. A null class or a non-BaseFragment instance falls to null.
    return try {
        val clazz = getDefinedClass()
        when (val newInstance = clazz?.getDeclaredConstructor()?.newInstance()) {
            is BaseFragment -> newInstance
            else -> null
        }
    } catch (e: Exception) {
        // Any reflection failure, such as a missing or inaccessible constructor, becomes null
        // instead of propagating.
        null
    }?.apply {
        // Runs only when a fragment was created, because of the safe call.
        arguments = createMenuBundle(displayMall, menuKey, menu)
    }
}

/**
 * 몰별 Fragment 클래스 검색
 */
fun findFragmentClass(mall: DisplayMall, menuKey: String): Class<*>? {
    // Two-level lookup: site number first, then the combined menuKey within that site's map.
    val menuClasses = MenuRegistry.MALL_MAP[mall.siteNo]
    return if (menuClasses != null && menuClasses.containsKey(menuKey))
        try {
            // A class name that fails to load returns null, the same result as a missing key.
            menuClasses[menuKey]?.let { Class.forName(it) }
        } catch (e: Exception) {
            null
        }
    else
        null
}

fun createSwipeStackFragment(
    displayMall: DisplayMall,
    menuKey: String,
    menu: MenuListDiData
): BaseFragment {
    return MallMainStackFragment.newInstance().apply {
        arguments = createMenuBundle(displayMall, menuKey, menu)
    }
}

fun createTemplateFragment(
    displayMall: DisplayMall,
    menuKey: String,
    menu: MenuListDiData
): BaseFragment {
    return TemplateFragment.newInstance().apply {
        arguments = createMenuBundle(displayMall, menuKey, menu).apply {
            // Only the first web URL is passed. A null or empty list stores null.
            putString("templateWebUrl", menu.webUrls?.firstOrNull())
            putString("landingUrl", menu.getLandingUrl())
        }
    }
}

/**
 * 몰 사이트 번호와 메뉴 ID로 정의된 Fragment 클래스를 찾아 메뉴 Fragment 생성
 */
fun getMallMainMenuFragment(
    displayMall: DisplayMall,
    menu: MenuListDiData?,
): BaseFragment? {
    if (menu == null) return null
    // siteNo and menuId are joined with no separator, e.g. siteNo "A" and menuId "12" give "A12".
    // getMenuFragment builds the same key again.
    val menuKey = "${displayMall.siteNo}${menu.menuId}"
    return getMenuFragment(displayMall, menu, getDefinedClass = {
        findFragmentClass(displayMall, menuKey)
    })
}

fun getMenuFragment(
    displayMall: DisplayMall, menu: MenuListDiData?,
    getDefinedClass: () -> Class<*>?
): BaseFragment? {
    if (menu == null) return null
    val menuKey = "${displayMall.siteNo}${menu.menuId}"
    // Template and swipe_stack menus never consult getDefinedClass. Only the else branch uses it.
    return when {
        menu.menuType == "template" -> createTemplateFragment(
            displayMall,
            menuKey,
            menu
        )

        menu.menuType == "swipe_stack" -> createSwipeStackFragment(
            displayMall,
            menuKey,
            menu
        )

        else -> {
            // Can return null, unlike the two fixed branches, which always return a fragment.
            instantiateFragment(
                displayMall,
                menuKey,
                menu,
                getDefinedClass = getDefinedClass
            )
        }
    }
}
