/*
 * Contract for writing a T to an Encoder, shaped by descriptor.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface ValueSerializer2<T> {
    val descriptor: SerialDescriptor

    fun serialize(encoder: Encoder, value: T)
}
