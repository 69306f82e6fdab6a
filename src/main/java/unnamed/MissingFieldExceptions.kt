/*
 * Builds and always throws kotlinx.serialization's MissingFieldException. It names each element
 * whose bit is set in the golden (required) mask but not in the seen mask. The array form handles
 * descriptors with more than 32 elements, using one Int per 32 elements.
 */
package unnamed

import java.util.ArrayList
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

fun throwArrayMissingFieldException(seenArray: IntArray, goldenMaskArray: IntArray, descriptor: SerialDescriptor) {
    val missingFields = ArrayList<String>()
    for (i in goldenMaskArray.indices) {
        // These are the required but unseen bits. For example, golden 0b101 and seen 0b001 give
        // 0b100, so in word i = 1 element 1*32 + 2 = 34 is reported.
        var bitmask: Int = goldenMaskArray[i] and seenArray[i].inv()
        if (bitmask == 0) continue
        for (j in 0 until Int.SIZE_BITS) {
            if (bitmask and 1 != 0) {
                missingFields.add(descriptor.getElementName(i * Int.SIZE_BITS + j))
            }
            // ushr shifts in zeros, so bit 31 is handled without sign extension.
            bitmask = bitmask ushr 1
        }
    }
    throw MissingFieldException(missingFields, descriptor.serialName)
}

fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
    val missingFields = ArrayList<String>()
    var bitmask = goldenMask and seen.inv()
    for (i in 0 until Int.SIZE_BITS) {
        if (bitmask and 1 != 0) {
            missingFields.add(descriptor.getElementName(i))
        }
        bitmask = bitmask ushr 1
    }
    throw MissingFieldException(missingFields, descriptor.serialName)
}
