/*
 * Callbacks for cart clicks, selection and reset of position-indexed list items.
 */
package unnamed

interface CmptItemCallback {
    fun onCmptItemCartClicked(pos: Int, openOptionBar: Producer<Unit>)
    fun onCmptItemSelected(pos: Int)
    fun onResetDealCmpt()
}
