/*
 * The outcome of a location request: coordinates, missing permission, or an error message.
 */
package unnamed

sealed class LocationResult2 {
    data class Success(val latitude: Double, val longitude: Double) : LocationResult2()
    data object MissingPermission : LocationResult2()
    data class Error(val message: String) : LocationResult2()
}
