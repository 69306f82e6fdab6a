/*
 * Callback fired when a category sub grid item is clicked.
 */
package unnamed

interface CategorySubListener {
    fun onClickCategorySub(data: CategorySubGridItem)
}
