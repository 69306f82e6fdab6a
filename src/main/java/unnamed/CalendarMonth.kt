package unnamed

import java.time.DayOfWeek
import java.time.YearMonth

/**
 * A month laid out in week rows of seven days, starting at firstDayOfWeek. Days of the
 * neighbouring months that fill the first and last row carry their own owner.
 */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<Day>>) {

    val year: Int
        get() = yearMonth.year

    /** Month of the year, 1 to 12. */
    val month: Int
        get() = yearMonth.monthValue

    companion object {
        fun of(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
            val first = yearMonth.atDay(1)
            val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            val cellCount = ((lead + yearMonth.lengthOfMonth() + 6) / 7) * 7
            val start = first.minusDays(lead.toLong())
            val days = (0 until cellCount).map { index ->
                val date = start.plusDays(index.toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(yearMonth.atEndOfMonth()) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                Day(date, owner)
            }
            return CalendarMonth(yearMonth, days.chunked(7))
        }
    }
}
