/*
 * Item status enum encoded by ItemStatusTypeSerializer, with UNKNOWN carrying the Default marker.
 */
package unnamed

import kotlinx.serialization.Serializable
import unnamed.FieldMarker1 as Default
import unnamed.ItemStatusTypeDescriptor as ItemStatusTypeSerializer

@Serializable(with = ItemStatusTypeSerializer::class)
enum class ItemStatusType {

    OLD,

    NEW,

    @Default
    UNKNOWN
}
