package unnamed

/**
 * What a legacy list screen asks of its presenter: attach/detach with the view's lifecycle and
 * the loading of its pages.
 */
interface ListPresenter<V> {
    fun onAttachView()

    fun onDettachView()

    /** Loads the current page; params are passed on to the page request. */
    fun loadData(vararg params: String)

    /** Drops the rows and loads again from the first page. */
    fun refreshData()

    /** Loads the next page when there is one; reactingDepth names the list area the request is for. */
    fun moreData(reactingDepth: String?)

    fun moreDataWithoutReacting()

    /** Loads the rows of the tab at position. */
    fun loadDataSelectTab(position: Int)
}
