package unnamed

import android.view.View

/**
 * Creates the holder for a month header view and fills it for a month.
 */
interface MonthHeaderFooterBinder<T : ViewWrapper> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
