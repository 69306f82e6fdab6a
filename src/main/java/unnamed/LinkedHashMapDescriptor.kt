/*
 * Describes a serialized LinkedHashMap by reusing the map-like descriptor under its own serial
 * name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class LinkedHashMapDescriptor(keyDesc: SerialDescriptor, valueDesc: SerialDescriptor) :
	MapLikeDescriptor("kotlin.collections.LinkedHashMap", keyDesc, valueDesc)
