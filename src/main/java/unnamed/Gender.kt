/*
 * Gender enum serialized through GenderSerializer, with UNKNOWN carrying the FieldMarker
 * annotation.
 */
package unnamed

import kotlinx.serialization.Serializable
import unnamed.FieldMarker1 as FieldMarker
import unnamed.ObjectTypeHolder as GenderSerializer

@Serializable(with = GenderSerializer::class)
enum class Gender {
    FEMALE, MALE,
    @FieldMarker UNKNOWN
}
