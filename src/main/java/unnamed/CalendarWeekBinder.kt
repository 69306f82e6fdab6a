/*
 * Builds one horizontal row of day views and refreshes it week by week. inflateWeekView must run
 * before bindWeekView, because it sets the row that bindWeekView shows or hides. bindWeekView
 * pairs each holder with the day at the same index. reloadDay asks the holders in order and stops
 * at the first one that reports a reload.
 */
package unnamed

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

class CalendarWeekBinder(
    private val dayHolders: List<DayHolder>
) {
    /**
     * Set only by inflateWeekView, so calling bindWeekView first throws because this is
     * uninitialized.
     */
    private lateinit var container: LinearLayout

    fun bindWeekView(daysOfWeek: List<CalendarDay>) {
        // An empty week hides the whole row, but the loop below still binds every holder, each
        // with null.
        container.visibility = if (daysOfWeek.isEmpty()) View.GONE else View.VISIBLE
        // Holders beyond the list's end get null, e.g. 7 holders and 5 days leaves the last two
        // bound to null.
        dayHolders.forEachIndexed { index, dayHolder ->
            dayHolder.bindDayView(daysOfWeek.getOrNull(index))
        }
    }

    /**
     * CalendarWeekBinder의 아이템 레이아웃을 기본으로 생성합니다. 해당 weekView내에 각각의 dayView는 해당 holder에서 inflate됩니다.
     */
    fun inflateWeekView(parent: LinearLayout): View {
        LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
            weightSum = dayHolders.size.toFloat()
            dayHolders.forEach {
                addView(it.inflateDayView(parent = this))
            }
        }.let {
            container = it
            return container
        }
    }

    /**
     * 주어진 날짜에 해당하는 holder를 찾아 UI를 업데이트 합니다.
     */
    fun reloadDay(day: CalendarDay): Boolean {
        var isReloaded = false
        if (dayHolders.isNotEmpty()) {
            dayHolders.forEach {
                if (it.reloadViewIfNecessary(day)) {
                    isReloaded = true
                    // Stops at the first holder that reloads, so the holders after it are not
                    // asked.
                    return isReloaded
                }
            }
        }
        return isReloaded
    }
}
