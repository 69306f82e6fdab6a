/*
 * Yields a descriptor's element names in index order, from 0 to elementsCount - 1.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ElementNameIterator(
    private val descriptor: SerialDescriptor
) : Iterator<String> {
    /**
     * With zero elements, hasNext is false at once.
     */
    private var remaining = descriptor.elementsCount
    override fun hasNext(): Boolean = remaining > 0
    override fun next(): String = descriptor.getElementName(descriptor.elementsCount - (remaining--))
}
