/*
 * Describes serialized arrays from an element descriptor under the fixed serial name kotlin.Array.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class ArrayDescriptor(elementDesc: SerialDescriptor) :
    AbstractArrayDescriptor(elementDesc, null) {
    override val serialName: String
        get() = "kotlin.Array"
}
