package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
/**
 * Something that has a [ClassifierDescriptor] representation.
 */
internal interface DescriptorProvider {
    /**
     * Read-only here; implementers choose whether it is stored or computed.
     */
    val descriptor: ClassifierDescriptor
}
