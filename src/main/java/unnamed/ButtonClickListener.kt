/*
 * Callback taking a button type string and optional data, null by default.
 */
package unnamed

interface ButtonClickListener {
    fun onClickButton(buttonType: String, data: Any? = null)
}
