/*
 * Defines the actions a list screen can dispatch: two endless-loading requests and one category
 * load.
 */
package unnamed

sealed class ListAction2 {
    data class LoadEndlessDataAction(
        val clicked: Boolean,
        val state: CategoryListState
    ): ListAction2(), EndlessTag

    data class LoadEndlessDataMoreAction(
        override val tag: String = ""
    ): ListAction2(), EndlessTag

    data object LoadCategoryAction: ListAction2()
}
