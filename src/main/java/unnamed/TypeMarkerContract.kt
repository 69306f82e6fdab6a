/*
 * Declares a marker subtype of TypeMarker that adds no members.
 */
package unnamed

interface TypeMarkerContract : TypeMarker
