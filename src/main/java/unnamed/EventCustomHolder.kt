/*
 * Exposes a ListLoadCallback as a view holder custom property.
 */
package unnamed

data class EventCustomHolder(val iVM: ListLoadCallback) : BaseUnitViewHolder.CustomProperty() {
    override fun toString(): String {
        return "EventCustomHolderProperty(iVM=$iVM)"
    }

}
