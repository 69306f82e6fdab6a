package unnamed

/**
 * How an option group's drop-down opens: a plain option list ([DEFAULT]), the options of one
 * component ([CMPT]), a calendar layer ([CALENDAR]) or the hoped-for delivery dates ([HOPE]).
 */
enum class DropDownType {
    DEFAULT,
    CMPT,
    CALENDAR,
    HOPE
}
