package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as ElementDescriptor
import kotlinx.serialization.descriptors.elementDescriptors
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Compares descriptors by serial name, type parameters, element count and the names and kinds of their elements.
 */
public inline fun <reified SD : ElementDescriptor> SD.equalsImpl(
    other: Any?,
    typeParamsAreEqual: ParamFunction<SD, Boolean>
): Boolean {
    if (this === other) return true
    // SD is reified, so this is a runtime class check.
    if (other !is SD) return false
    if (serialName != other.serialName) return false
    if (!typeParamsAreEqual(other)) return false
    // The counts must match before the loop, so every index is valid for both descriptors.
    if (elementsCount != other.elementsCount) return false
    for (index in 0 until elementsCount) {
        if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
        if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
    }
    return true
}

/**
 * Hash over the serial name, type parameters and the names and kinds of the elements.
 */
public inline fun ElementDescriptor.hashCodeImpl(typeParams: Array<ElementDescriptor>): Int {
    val result = 31 * serialName.hashCode() + typeParams.contentHashCode()
    val elementDescriptors = this.elementDescriptors
    val elementHash = elementDescriptors.fold(1) { hash: Int, descriptor: ElementDescriptor -> 31 * hash + descriptor.serialName.hashCode() }
    val nullabilityHash = elementDescriptors.fold(1) { hash: Int, descriptor: ElementDescriptor -> 31 * hash + descriptor.kind.hashCode() }
    // Element names and kinds are folded separately before being combined; Int overflow wraps,
    // which is harmless for a hash.
    return 31 * (31 * result + elementHash) + nullabilityHash
}
