/*
 * Wraps ElementMarker so that, once fields are marked, nextUnmarkedIndex also reports required
 * elements whose type is nullable, letting a decoder fill them with null. isUnmarkedNull tells
 * whether the most recent such check found one.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ElementMarker

internal class NullMarker(descriptor: SerialDescriptor) {
    private val marker = ElementMarker(descriptor, ::readIfAbsent)

    private var unmarkedNull: Boolean = false

    internal fun isUnmarkedNull(): Boolean {
        return unmarkedNull
    }

    internal fun mark(index: Int) = marker.mark(index)

    internal fun nextUnmarkedIndex(): Int = marker.nextUnmarkedIndex()

    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
        val isUnmarkedNull = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
        this.unmarkedNull = isUnmarkedNull
        return isUnmarkedNull
    }
}
