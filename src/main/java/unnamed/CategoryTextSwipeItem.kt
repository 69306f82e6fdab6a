package unnamed

/**
 * A text-swipe category item is the sibling-category text-swipe item UI data.
 */
typealias CategoryTextSwipeItem = SiblingsCtgTextSwipeItemUiData
