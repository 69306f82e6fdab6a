/*
 * Marker interface that adds nothing beyond what MarkerLoader declares.
 */
package unnamed

interface BaseMarker : MarkerLoader {

}
