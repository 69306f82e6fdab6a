/*
 * Callback contract that reports show events by ShowType and clicks by SnsClickType.
 */
package unnamed


interface TypeEventListener {
    fun show(type: ShowType)
    fun click(type: SnsClickType)
}
