/*
 * Custom holder property that carries a TripSearchCallback into view holders.
 */
package unnamed

import unnamed.BaseUnitViewHolder as HolderProperty

data class TripCustomHolderProperty (
    val iVM: TripSearchCallback,
) :HolderProperty.CustomProperty()
