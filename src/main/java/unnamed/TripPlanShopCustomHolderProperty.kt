/*
 * Passes a CategoryTabCallback to a view holder as its custom property.
 */
package unnamed

data class TripPlanShopCustomHolderProperty(
    val iVM: CategoryTabCallback
): BaseUnitViewHolder.CustomProperty()
