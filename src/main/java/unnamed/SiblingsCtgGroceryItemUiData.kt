package unnamed

/**
 * A grocery sibling-category item is the list-grocery item UI data under a shorter name.
 */
typealias SiblingsCtgGroceryItemUiData = SiblingsCtgListGroceryItemUiData
