/*
 * Callbacks for changing page, reporting vertical scroll and showing buttons.
 */
package unnamed

interface MovePageListener {
    fun movePage(position: Int, next: Boolean)
    fun onScrolled(scrollY: Int)
    fun showMoveButton()
}
