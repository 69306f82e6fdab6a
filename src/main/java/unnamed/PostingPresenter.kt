package unnamed

/**
 * Redeclares the ViewContract hooks and adds page-change, destroy and request entry points.
 */
interface PostingPresenter : ViewContract {

    override val view: ContextProvider
    override fun onAttachView()
    fun onPageChanged()
    override fun onDettachView()
    fun onDestroy()

    fun requestPostng(itemId: String?, postngId: String?, index: Int)
}
