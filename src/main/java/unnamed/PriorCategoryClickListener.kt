package unnamed

/**
 * Single-method callback that receives the prior category selection data.
 */
interface PriorCategoryClickListener {
    fun onClickPriorCategory(data: CategorySelectionPriorUiData)
}
