package unnamed

/**
 * The rows of the LNB category sub panel, built from the category tree of the cached
 * [LnbFilterCategoryUiData]s.
 */
object FilterUiDataFactory {

    /**
     * The whole list: the top categories (those without a parent) in the cache's order.
     */
    fun createAllUiData(categoryList: List<FilterUiModel>?): List<FilterUiModel>? =
        categoryList?.filter { (it as? LnbFilterCategoryUiData)?.parent == null }

    /**
     * The path from the top category down to [clicked], then the subcategories of [clicked].
     * A filter that is not a category row shows alone.
     */
    fun createClickedUiData(clicked: FilterUiModel): List<FilterUiModel> {
        val category = clicked as? LnbFilterCategoryUiData ?: return listOf(clicked)
        val path = generateSequence(category) { it.parent }.toList().asReversed()
        return path + category.childList
    }

    /**
     * The deepest category under [filter] along a single-child chain (a recommended category
     * names its whole path that way); [filter] itself when it has no or several children.
     */
    fun getLastDepthUiData(filter: FilterUiModel): FilterUiModel {
        var category = filter as? LnbFilterCategoryUiData ?: return filter
        while (category.childList.size == 1) {
            category = category.childList[0]
        }
        return category
    }
}
