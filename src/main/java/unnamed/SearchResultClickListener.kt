package unnamed

/** What the rows of the search result list ask of their view model. */
interface SearchResultClickListener {
    /** Opens the LNB filter panel for the filter's detail URL. */
    fun filterDetailClicked(url: String)

    /** Rebuilds the body section, after the list's view type changed. */
    fun refreshBodySection()

    fun scrollToPosition(position: Int)

    /** Starts a search for keyword (a related or corrected keyword). */
    fun moveToSearchResult(keyword: String)
}
