package unnamed

/**
 * How an event's dates are shown, keyed by the event's date display type code
 * (nevntDtDispTypeCd): NORMAL shows the start and the end date, ONLY_START only the start date.
 */
enum class EventDateDisplayType(val code: String) {
    NORMAL("NORMAL"),
    ONLY_START("ONLY_START"),
}
