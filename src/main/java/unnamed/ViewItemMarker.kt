/*
 * Marker type for view items that adds nothing to LoggingExtension.
 */
package unnamed

interface ViewItemMarker: LoggingExtension
