/*
 * Declares a marker interface that only extends TypeMarkerContract and adds no members.
 */
package unnamed

internal interface CoroutineTypeMarker : TypeMarkerContract
