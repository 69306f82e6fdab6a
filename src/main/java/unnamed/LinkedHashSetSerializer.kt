/*
 * Array-style serial descriptor for LinkedHashSet, wrapping the element descriptor and reporting
 * the kotlin.collections.LinkedHashSet serial name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class LinkedHashSetSerializer internal constructor(elementDesc: SerialDescriptor) :
    AbstractArrayDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.LinkedHashSet"
}
