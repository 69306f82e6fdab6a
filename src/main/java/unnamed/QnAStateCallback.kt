/*
 * Combines item listening with QnA state handling and requires a ProductFilterState.
 */
package unnamed

interface QnAStateCallback : ItemListener, QnAStateHandler {
    override val state: ProductFilterState
    override fun onQnAStateChange(key: String?, value: String?)
}
