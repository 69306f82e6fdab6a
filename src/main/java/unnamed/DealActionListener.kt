package unnamed

/**
 * The UI handle that deal and mall unit holders receive from their page: the holders open a child
 * page (all reviews, all media reviews) or close the current one through it.
 */
interface DealActionListener {
    fun onActionGoPage(childPage: ReviewNavTarget)

    fun onActionClosePage()
}
