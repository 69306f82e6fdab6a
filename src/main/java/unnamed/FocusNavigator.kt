/*
 * Moves focus forward when next is true, else backward; multiSelect defaults to false.
 */
package unnamed

interface FocusNavigator {
    fun moveFocus(next: Boolean, multiSelect : Boolean =false)
}
