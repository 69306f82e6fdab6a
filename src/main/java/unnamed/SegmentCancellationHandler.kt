/*
 * Callback given the segment and index where a cancellation takes effect.
 */
package unnamed

internal fun interface SegmentCancellationHandler {

    fun invokeOnCancellation(segment: SegmentNode<*>, index: Int)
}
