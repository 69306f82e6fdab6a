package unnamed

/**
 * The legacy event main list as EventBasePresenter sees it (the screen is also the presenter's
 * RecyclerListView through its list fragment base): a list whose playing rows are paused and
 * resumed with it.
 */
interface EventView {
    /** Resumes (true) or pauses (false) the rows on screen that play (PausableView holders). */
    fun setViewHoldersResumed(resumed: Boolean)
}
