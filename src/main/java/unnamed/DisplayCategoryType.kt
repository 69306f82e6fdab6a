/*
 * Closed set of display category kinds, each pairing a category code string with its own integer
 * view type, from parent through child item.
 */
package unnamed

sealed class DisplayCategoryType(
    val ctgCd: String,
    val viewType: Int
) {
    data object ParentType : DisplayCategoryType("40", 400)
    data object ChildType : DisplayCategoryType("50", 500)
    data object ChildAllType : DisplayCategoryType("60", 600)
    data object ChildBannerType : DisplayCategoryType("70", 700)
    data object ChildItemType : DisplayCategoryType("80", 800)
}
