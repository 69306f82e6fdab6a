/*
 * Single callback for clicks: type string, payload, position, optional extra.
 */
package unnamed

interface ClickListener {
    fun click(clickType: String, objData: Any?, position: Int = -1, objExtra: Any? = null)
}
