/*
 * Turns brand store menu data into a tree of HolderInfo rows for the menu bar selection UI.
 * getBrandStoreMenuBarSelectionUiData adds one row per top menu and has buildMenuHolders fill that
 * row's childList. buildMenuHolders recurses only while dept is zero, so deeper levels come out as
 * flat rows. Each menu that has sub menus is framed by an opening bar, a show-all row and a
 * closing bar.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import unnamed.MenuBarItemViewHolder as BrandStoreMenuBarItemViewHolder
import unnamed.MenuItemViewHolder as BrandStoreMenuItemViewHolder

/**
 * MM holder를 [holderList]에 추가한다.
 */
private fun buildMenuHolders(
    menu: BrandStoreMenuItemDiData,
    itemDepth: Int,
    maxDepth: Int,
    holderList: ArrayList<HolderInfo>
) {
    // 부모
    menu.subMenus?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { subMenus ->
        val level = menu.level ?: itemDepth
        // dept is negative below the top menu. A top menu at level 0 has maxDepth 0 and dept 0,
        // while its child at the default level 2 gives 0 - 2 = -2.
        val dept = maxDepth - level // deep count
        val currentDepth = (menu.level ?: itemDepth) + 1
        // Only the top call's menu, whose level equals maxDepth, takes this branch. Deeper menus
        // use the second bar type and the bar item holder.
        if (dept == 0) {
            holderList.add(ItemViewFactory.create(BrandStoreMenuBarViewHolder::class.java, DispMenuItem(null, null, null, level = currentDepth)))
            holderList.add(ItemViewFactory.create(MenuItemViewHolder2::class.java, DispMenuItem(menu.getMenuId(), ResourceUtil.getString(StringResourceIds.brand_store_menu_selection_show_all).toSpannable().applyUnderLine(), menu.linkUrl, level = currentDepth)))
        } else {
            holderList.add(ItemViewFactory.create(BrandStoreMenuBarViewHolder2::class.java, DispMenuItem(null, null, null, level = currentDepth)))
            holderList.add(ItemViewFactory.create(BrandStoreMenuBarItemViewHolder::class.java, DispMenuItem(menu.getMenuId(), ResourceUtil.getString(StringResourceIds.brand_store_menu_selection_show_all).toSpannable().applyUnderLine(), menu.linkUrl, level = currentDepth)))
        }

        subMenus.forEach { item ->
            if (dept < 2) {
                // A child without a level sits two steps below its parent; for example, parent
                // level 0 gives childDepth 2.
                val childDepth = (item.level ?: (level + 2))
                if (dept == 0) {
                    holderList.add(ItemViewFactory.create(MenuItemViewHolder2::class.java, DispMenuItem(item.getMenuId(), item.dispMenuNm.toSpannable(), item.linkUrl, level = childDepth).apply {
                        // apply runs before create, so the child's own holders are already in its
                        // childList. With default levels, its children get childDepth 4 and are
                        // added as flat rows.
                        buildMenuHolders(item, childDepth, maxDepth, childList)
                    }))
                } else {
                    holderList.add(ItemViewFactory.create(BrandStoreMenuBarItemViewHolder::class.java, DispMenuItem(item.getMenuId(), item.dispMenuNm.toSpannable(), item.linkUrl, level = childDepth)))
                }
            }
        }

        // Closes the group with the same bar type that opened it, at currentDepth.
        if (dept == 0) holderList.add(ItemViewFactory.create(BrandStoreMenuBarViewHolder::class.java, DispMenuItem(null, null, null, level = currentDepth)))
        else holderList.add(ItemViewFactory.create(BrandStoreMenuBarViewHolder2::class.java, DispMenuItem(null, null, null, level = currentDepth)))
    }
}

fun getBrandStoreMenuBarSelectionUiData(menuList: ArrayList<BrandStoreMenuItemDiData>?): BrandStoreMenuBarSelectionUiData {
    val holderList = ArrayList<HolderInfo>()
    menuList?.forEach {
        it?.run {
            val level = level ?: 0
            // A top menu without a level defaults to 0. Passing that level as both itemDepth and
            // maxDepth makes the first buildMenuHolders call run at dept 0.
            holderList.add(ItemViewFactory.create(BrandStoreMenuItemViewHolder::class.java, DispMenuItem(getMenuId(), dispMenuNm.toSpannable(), linkUrl, level = level).apply {
                buildMenuHolders(this@run, level, level, childList)
            }))
        }
    }
    return BrandStoreMenuBarSelectionUiData(holderList)
}
