/*
 * Holds a rental title and its description as one immutable value.
 */
package unnamed

data class RentalInfoUiData(
    val rentalTitle: String,
    val rentalDesc:String
)
