package unnamed

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding use GenderSerializer instead of the default enum names.
 */
@Serializable(with = GenderSerializer::class)
enum class Gender {
    FEMALE, MALE,
    @FieldMarker UNKNOWN
}
