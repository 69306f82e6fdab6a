package unnamed

import kotlinx.serialization.Serializable

@Serializable(with = ItemStatusTypeSerializer::class)
enum class ItemStatusType {

    OLD,

    NEW,

    @Default
    UNKNOWN
}
