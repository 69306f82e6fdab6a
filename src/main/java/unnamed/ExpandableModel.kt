package unnamed

/**
 * The model behind an expandable left-menu list; takes a freshly built set of category groups.
 */
interface ExpandableModel {
    fun refreshCategory(categoryGroups: List<LeftMenuModel.MenuGroup>)
}
