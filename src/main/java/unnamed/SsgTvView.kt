package unnamed

/** The SSG TV screen as its view model sees it. */
interface SsgTvView {

    fun scrollToPosition(pos: Int)

    fun updateListViewRangeInserted(positionStart: Int, itemCount: Int)

    fun showLoadingView()

    fun hideLoadingView()

    /** Resumes (true) or pauses (false) the playing rows on screen. */
    fun setChildrenResumed(isResume: Boolean)
}
