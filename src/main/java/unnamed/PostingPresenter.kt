package unnamed

/**
 * Declares the same hooks as ViewContract (as a Kotlin view property, which AbstractPresenter's
 * view fills in its presenters) and adds page-change, destroy and request entry points.
 */
interface PostingPresenter {

    fun getView(): ContextProvider?
    fun onAttachView()
    fun onPageChanged()
    fun onDettachView()
    fun onDestroy()

    fun requestPostng(itemId: String?, postngId: String?, index: Int)
}
