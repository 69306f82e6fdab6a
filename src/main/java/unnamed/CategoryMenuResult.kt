package unnamed

/**
 * The built category menu: the parent rows (menuList) and the rows of the child list (itemList,
 * headers and categories in adapter order). The parent rows are copied into a list of their own,
 * which the parent adapter takes.
 */
class CategoryMenuResult(
    menuList: List<CategoryMenu>,
    itemList: List<HolderInfo>
) {
    val parentCategoryList: ArrayList<CategoryMenu> = ArrayList(menuList)
    val childCategoryList: List<HolderInfo> = itemList
}
