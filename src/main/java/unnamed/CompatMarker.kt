/*
 * Sealed marker type that is also a trackable item.
 */
package unnamed

sealed interface CompatMarker : TrackableItem
