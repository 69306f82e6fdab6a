/*
 * Creates a view wrapper from a view, then binds a CalendarDay into it.
 */
package unnamed

import android.view.View

interface DayViewHolderFactory<T : ViewWrapper> {
    fun create(view: View) : T
    fun bind(container: T,day: CalendarDay)
}
