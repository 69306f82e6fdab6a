package unnamed

/**
 * The sections of the event main screen. The ordinal is the section key, so the order here is the
 * order on the screen: the category tab sits right above the experience items, and the error
 * section is used alone when the main request fails.
 */
enum class EventSection {
    EVENT_HEADER,
    EVENT_CARD,
    EVENT_ONGOING,
    EVENT_CATEGORY_TAB,
    EVENT_EXPERIENCE,
    EVENT_ERROR,
}
