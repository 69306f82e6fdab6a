/*
 * Sealed search origin whose one case pairs a Compose Offset with a nullable query.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

sealed class SearchOrigin {
    class LocationQuery(
        val fromLocation: Offset,
        val query: String?
    ) : SearchOrigin()
}
