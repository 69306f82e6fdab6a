/*
 * A callback for a select box choice. It receives the chosen index and optional data, which is
 * null by default.
 */
package unnamed

interface SelectBoxListener {
    fun onSelectedSelectBox(index: Int, data: Any? = null)
}
