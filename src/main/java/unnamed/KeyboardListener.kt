/*
 * Callback contract for a keyboard being shown at a list position and hidden.
 */
package unnamed

interface KeyboardListener {
    fun onShowKeyboard(position: Int, keyHeight: Int, dealSelectedOptKey: String? = "")
    fun onHideKeyboard()
}
