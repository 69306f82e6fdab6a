/*
 * Adds no members of its own; it only extends ViewItemMarker.
 */
package unnamed

interface EmptyMarkerInterface : ViewItemMarker
