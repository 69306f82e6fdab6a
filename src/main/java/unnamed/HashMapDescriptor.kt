/*
 * Builds a map-like serial descriptor named kotlin.collections.HashMap from the given key and
 * value descriptors.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class HashMapDescriptor(keyDesc: SerialDescriptor, valueDesc: SerialDescriptor) : MapLikeDescriptor("kotlin.collections.HashMap", keyDesc, valueDesc)
