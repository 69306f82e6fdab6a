package unnamed

/**
 * A selectable row of the parent category list, the same data as CategoryMenu.
 */
typealias SelectableMenuItem = CategoryMenu
