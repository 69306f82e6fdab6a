/*
 * Builds a menu-navigation model from brand-store data, returning null when there is no current
 * menu. Non-null siblings become child entries, and the one whose menu id equals the current
 * menu's id is marked selected. A prior menu becomes the parent only when its display name is
 * non-empty.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData

fun getMenuNavigationUiData(data: BrandStoreDiData): MenuNavigationUiData? {
    val menuCurrent = data.menuCurrent
    var result: MenuNavigationUiData? = null
    if (menuCurrent != null) {
        val children = arrayListOf<MenuNavigationSiblingItemUiData>()
        data.menuSibling.orEmpty().forEach {
            if (it != null) {
                children += MenuNavigationSiblingItemUiData(
                    it.getMenuId(),
                    it.dispMenuNm,
                    it.linkUrl,
                ).apply {
                    isSelected = it.getMenuId() == menuCurrent.getMenuId()
                }
            }
        }
        // With no usable siblings, the current menu itself becomes the sole selected child. This
        // way the returned list always holds at least one entry.
        if (children.isEmpty()) {
            children += MenuNavigationSiblingItemUiData(
                menuCurrent.getMenuId(),
                menuCurrent.dispMenuNm,
                menuCurrent.linkUrl,
            ).apply {
                isSelected = true
            }
        }

        val parent: MenuNavigationPriorUiData? = run {
            val item = data.menuPrior
            if (item != null && item.dispMenuNm.isNullOrEmpty().not()) {
                MenuNavigationPriorUiData(
                    item.getMenuId(),
                    item.dispMenuNm,
                    item.linkUrl
                )
            } else {
                null
            }
        }
        result = MenuNavigationUiData(
            menuCurrent.getMenuId(),
            menuCurrent.dispMenuNm,
            children
        ).apply {
            this.parent = parent
        }
    }
    return result
}
