package unnamed

/**
 * Each level pairs a category code with its own view type, for example "40" with 400.
 */
sealed class DisplayCategoryType(
    val ctgCd: String,
    val viewType: Int
) {
    data object PARENT : DisplayCategoryType("40", 400)
    data object CHILD : DisplayCategoryType("50", 500)
    data object CHILD_ALL : DisplayCategoryType("60", 600)
    data object CHILD_BANNER : DisplayCategoryType("70", 700)
    data object CHILD_ITEM : DisplayCategoryType("80", 800)
}
