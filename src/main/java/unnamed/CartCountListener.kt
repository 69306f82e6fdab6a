package unnamed

/**
 * A view that shows cart counts and wants to hear when they may have changed.
 * [CartCountManager] tells registered listeners apart by the identity of [object].
 */
interface CartCountListener {
    val `object`: Any

    fun onCartCountChanged()
}
