/*
 * Copies a menu category's fields into a new instance whose category type becomes ChildType.
 */
package unnamed

fun MenuCategoryInnerUiData.copyChild() = MenuCategoryInnerUiData(
    categoryId = categoryId,
    categoryName = categoryName,
    linkUrl = linkUrl,
    imageData = imageData,
    categoryType = DisplayCategoryType.ChildType,
    childrenList = childrenList
)
