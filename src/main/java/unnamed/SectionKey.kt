package unnamed

/**
 * Sections of the trip plan shop list. The category tab section comes first; the endless
 * sections of each category take keys after CTG_LIST's ordinal.
 */
enum class SectionKey {
    CTG_LIST
}
