package unnamed

import java.time.LocalDate

/**
 * One cell of a month grid.
 */
data class Day(val date: LocalDate, val owner: DayOwner)
