/*
 * Array descriptor that reports its serial name as the Kotlin HashSet type, whatever its element
 * descriptor.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class HashSetSerializer(elementDesc: SerialDescriptor) : AbstractArrayDescriptor(elementDesc, builtinSerialName = null) {
    override val serialName: String
        get() = "kotlin.collections.HashSet"
}
