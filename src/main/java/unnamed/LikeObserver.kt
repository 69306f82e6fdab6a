package unnamed

/**
 * A view that shows a like state and wants to hear when the user's likes may have changed.
 * [LikeObserverRegistry] tells registered observers apart by the identity of [getObject].
 */
interface LikeObserver {
    fun getObject(): Any

    fun onLikeClicked()
}
