package unnamed

/**
 * Listener types of the option popups, which are shown with CommonPopupFragment.
 */
object OptionPopup {

    /**
     * A popup listener for those that need the picked item: the index-only call does nothing, so
     * only [onPopupItemClick] with the item has to be overridden.
     */
    abstract class OnItemClickListener : OnPopupItemClickListener {
        override fun onPopupItemClick(position: Int) {
        }
    }
}
