/*
 * Calendar kinds serialized through ItemDescriptorHolder, with UNKNOWN carrying the FieldMarker
 * annotation.
 */
package unnamed

import kotlinx.serialization.Serializable
import unnamed.FieldMarker1 as FieldMarker

@Serializable(with = ItemDescriptorHolder::class)
enum class CalendarType {
    SOLAR,
    LUNAR,
    @FieldMarker
    UNKNOWN
}
