/*
 * Turns one side-menu entry into a category block. Each sub menu is mapped according to the
 * parent's menu type and gets its own log data from getLogData, and sub menus that map to null are
 * dropped. A null menu, or one where no sub menu maps, gives null.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.brandstore.template.baroquick.lnb.data.entity.BaroQuickLnbMenuDiData

import java.util.ArrayList

fun getBaroQuickLnbCategoryUiData(
    menuData: BaroQuickLnbMenuDiData?,
    backgroundColor: String?,
    textColor: String?,
    getLogData: ParamFunction<BaroQuickLnbMenuDiData, ReactingLogData>
): BaroQuickLnbCategoryUiData? {
    var categoryUiData: BaroQuickLnbCategoryUiData? = null
    if (menuData != null) {
        val innerUiDataList = ArrayList<BaroQuickLnbCategoryInnerUiData>()

        menuData.subMenus?.forEach { subMenu ->
            // the parent menu's type decides how each sub menu is mapped
            val itemUiData: BaroQuickLnbCategoryInnerUiData? = when (menuData.menuType) {
                BaroQuickLnbMenuType.CATEGORY.type -> {
                    getBaroQuickLnbCategoryInnerUiData(subMenu, getLogData.invoke(subMenu))
                }

                BaroQuickLnbMenuType.QUICK_MENU.type -> {
                    getBaroQuickLnbQuickMenuUiData(subMenu, getLogData.invoke(subMenu))
                }

                BaroQuickLnbMenuType.RECOMMEND.type -> {
                    getBaroQuickLnbRecommendUiData(subMenu, getLogData.invoke(subMenu))
                }
                else -> {
                    // An unknown menu type maps every sub menu to null, which leaves the list
                    // empty.
                    null
                }
            }
            itemUiData?.let {
                innerUiDataList.add(it)
            }
        }

        // Blocks with no items are never built, so a null or empty subMenus also ends in null, and
        // a missing dispMenuNm falls back to an empty title.
        if (innerUiDataList.isNotEmpty()) {
            categoryUiData = BaroQuickLnbCategoryUiData(
                menuData?.dispMenuNm ?: "",
                ImageUiData.createBuilder(menuData?.lnbTitleImg).build(),
                innerUiDataList,
                backgroundColor,
                textColor
            )
        }
    }
    return categoryUiData
}
