/*
 * Item listener that also exposes filter state and reports QnA state changes.
 */
package unnamed

interface QnAStateHandler : ItemListener {
    override val state: ProductFilterState
    fun onQnAStateChange(requestType: String?, id: String?)

}
