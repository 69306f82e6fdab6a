/*
 * Describes an array-like structure whose serial name reports kotlin.collections.ArrayList for its
 * elements.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class ArrayListSerializer(
    elementDesc: SerialDescriptor
) : AbstractArrayDescriptor(elementDesc) {

    override val serialName: String
        get() = "kotlin.collections.ArrayList"

}
