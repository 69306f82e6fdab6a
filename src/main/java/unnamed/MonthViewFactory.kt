/*
 * Builds a view wrapper around a month view and binds a CalendarMonth into it.
 */
package unnamed

import android.view.View

interface MonthViewFactory<T : ViewWrapper> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
