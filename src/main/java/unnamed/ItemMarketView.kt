package unnamed

/**
 * The full-screen item market list as ITMKPresenter sees it: a legacy list that redraws its rows
 * and whose title the presenter sets from the loaded data.
 */
interface ItemMarketView {
    fun updateListView()

    fun setTitle(title: String)
}
