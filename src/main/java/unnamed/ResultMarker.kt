package unnamed

/**
 * 결과를 나타내는 마커 Type 지정.
 */
interface ResultMarker<out R>
