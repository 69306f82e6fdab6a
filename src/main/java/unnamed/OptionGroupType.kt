package unnamed

/**
 * How an option group is picked: from a drop-down list ([DROPDOWN]), as a simple choice that a
 * second tap on the selected option clears ([SIMPLE]), or from a calendar layer ([CALENDAR]).
 */
enum class OptionGroupType {
    DROPDOWN,
    SIMPLE,
    CALENDAR,
}
