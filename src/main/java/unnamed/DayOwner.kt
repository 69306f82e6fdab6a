package unnamed

/**
 * Which month a day cell belongs to: the month being shown, or the previous/next month whose
 * days fill the first and last week rows.
 */
enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
