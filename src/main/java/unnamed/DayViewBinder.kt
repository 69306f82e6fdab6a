package unnamed

import android.view.View

/**
 * Creates the holder for a day cell view and fills it for a day.
 */
interface DayViewBinder<T : ViewWrapper> {
    fun create(view: View): T
    fun bind(container: T, day: Day)
}
