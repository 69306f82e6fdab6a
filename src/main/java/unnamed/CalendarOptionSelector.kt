/*
 * Drives a month calendar for picking a dated product option, and keeps the select button and
 * price row in step with the pick. At construction the option list is indexed by date string and
 * any preselected date is applied. Then the calendar range and the day and month-header binders
 * are set up. Each day cell's colour comes from that index (known, sold out, past, holiday).
 * Clicks on cells change the single shared selectedDate and ask the calendar to rebind the
 * affected cells, and completeSelected reads that same state to report the final choice.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.minolio.feature.product.detail.presentation.optionbar.common.view.calendar.CalendarView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * preSelectedDate must be empty or an ISO yyyy-MM-dd date, otherwise parsing in initSelectionState
 * throws. calendarMaxDate is read as dash-separated year, month and day parts.
 */
internal class CalendarOptionSelector(
    val calendarView: CalendarView,
    val btnSelect :TextView,
    val layoutOptionPrice : View,
    val tvOptionPrice : TextView ,
    val dataList : Any?,
    val holidaysDataList: ArrayList<String>?,
    val calendarMaxDate: String?,
    val preSelectedDate: String,
    val selectBoxPos: Int
) {
    /**
     * The only selection, where null means nothing is picked. Bind, click and completeSelected all
     * read it, so any change must be followed by a notify call for the cells involved.
     */
    private var selectedDate: LocalDate? = null
    /**
     * The key is the option's date string and the value is the option plus whether that date is in
     * holidaysDataList. Insertion order matters because completeSelected reports the key's
     * position as an index.
     */
    private var selectableOptions: LinkedHashMap<String, Pair<BaseOptionItem, Boolean>>? = null

    /**
     * Selection state is built before the calendar is configured, so the first bind pass already
     * finds the options and the preselected date.
     */
    init {
        initSelectionState()
        setupCalendar()
    }

    private val today = LocalDate.now()

    private fun setupCalendar() {
        // The price row starts hidden and only reappears once a date on the last select box with a
        // price is clicked.
        layoutOptionPrice.visibility = View.GONE
        tvOptionPrice.text = "0"
        val daysOfWeek = daysOfWeekFromLocale().first()
        var endMonthDiff = 0L

        // Fewer than three parts (null, empty or malformed) leaves endMonthDiff at 0, so the
        // calendar shows only the current month.
        calendarMaxDate?.split("-")?.takeIf { it.size > 2 }?.let {
            // A past year yields 0. Otherwise this is the raw month difference, which is negative
            // when the end month falls in a later year.
            endMonthDiff = if (it[0].toInt() < YearMonth.now().year) 0L else it[1].toInt() - YearMonth.now().monthValue.toLong()

            // 현재월 보다 종료월이 작을경우 예외처리
            if (endMonthDiff <= 0 && it[0].toInt() > YearMonth.now().year) {
                // Example: current month 11 and a max date in month 2 of the next year gives 2 -
                // 11 = -9, then 3, so the calendar spans four months.
                endMonthDiff += 12
            }
        }

        calendarView.setup(
            startMonth = YearMonth.now(),
            endMonth = if (endMonthDiff > 0) YearMonth.now().plusMonths(endMonthDiff) else YearMonth.now(),
            firstDayOfWeek = daysOfWeek,
        )

        calendarView.dayBinder = object : DayViewBinder<DayViewHolder> {

            override fun create(view: View): DayViewHolder = DayViewHolder(view)

            // Cells are recycled, so every branch sets both colour and background. Checking
            // selectedDate before today keeps a selected today drawn as selected.
            override fun bind(container: DayViewHolder, day: Day) {
                container.day = day
                container.textView.text = day.date.dayOfMonth.toString()
                if (day.owner == DayOwner.THIS_MONTH) {
                    container.textView.visibility = View.VISIBLE

                    when (day.date) {
                        selectedDate -> {
                            container.textView.setTextColor(ContextCompat.getColor(calendarView.context, R.color.white))
                            container.textView.setBackgroundResource(R.drawable.pd_calendar_day_selected_bg)
                        }

                        today -> {
                            if (day.date.dayOfWeek == DayOfWeek.SATURDAY || day.date.dayOfWeek == DayOfWeek.SUNDAY) {
                                container.textView.applyDayTextColor(
                                    day.date.toString(),
                                    R.color.color_ff5b59,
                                    R.color.color_ff5b59_alpha40
                                )
                            } else {
                                container.textView.applyDayTextColor(
                                    day.date.toString(),
                                    R.color.gray900,
                                    R.color.gray350
                                )
                            }
                            container.textView.setBackgroundResource(R.drawable.pd_calendar_today_bg)
                        }

                        else -> {
                            // Sundays and Saturdays use the red pair and all other weekdays the
                            // gray pair. applyDayTextColor still overrides this for holidays and
                            // dims unavailable dates.
                            when (day.date.dayOfWeek) {
                                DayOfWeek.SUNDAY -> container.textView.applyDayTextColor(
                                    day.date.toString(),
                                    R.color.color_ff5b59,
                                    R.color.color_ff5b59_alpha40
                                )

                                DayOfWeek.MONDAY -> container.textView.applyDayTextColor(
                                    day.date.toString(),
                                    R.color.gray900,
                                    R.color.gray350
                                )

                                DayOfWeek.TUESDAY -> container.textView.applyDayTextColor(
                                    day.date.toString(),
                                    R.color.gray900,
                                    R.color.gray350
                                )

                                DayOfWeek.WEDNESDAY -> container.textView.applyDayTextColor(
                                    day.date.toString(),
                                    R.color.gray900,
                                    R.color.gray350
                                )

                                DayOfWeek.THURSDAY -> container.textView.applyDayTextColor(
                                    day.date.toString(),
                                    R.color.gray900,
                                    R.color.gray350
                                )

                                DayOfWeek.FRIDAY -> container.textView.applyDayTextColor(
                                    day.date.toString(),
                                    R.color.gray900,
                                    R.color.gray350
                                )

                                DayOfWeek.SATURDAY -> container.textView.applyDayTextColor(
                                    day.date.toString(),
                                    R.color.color_ff5b59,
                                    R.color.color_ff5b59_alpha40
                                )
                            }

                            // Clears any selected or today background left from a previous binding
                            // of this recycled view.
                            container.textView.background = null
                        }
                    }

                } else {
                    // Days from neighbouring months keep their slot in the grid but are hidden and
                    // ignore clicks.
                    container.textView.visibility = View.INVISIBLE
                }
            }
        }

        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthHeaderViewHolder> {

            override fun create(view: View): MonthHeaderViewHolder = MonthHeaderViewHolder(view)

            override fun bind(container: MonthHeaderViewHolder, month: CalendarMonth) {
                container.textView.text = month.year.toString() + "년 " + month.month.toString() + "월"
                val daysOfWeek = daysOfWeekFromLocale()
                // Each legend child must be a TextView, and the legend must not have more children
                // than daysOfWeekFromLocale returns, since both are read by index.
                container.legendLayout.children.forEachIndexed { index, view ->
                    val textView = view as TextView
                    when (daysOfWeek[index]) {
                        DayOfWeek.SUNDAY -> {
                            textView.text = "일"
                            textView.setTextColor(ContextCompat.getColor(calendarView.context, R.color.color_ff5b59))
                        }
                        DayOfWeek.MONDAY -> {
                            textView.text = "월"
                            textView.setTextColor(ContextCompat.getColor(calendarView.context, R.color.gray900))
                        }
                        DayOfWeek.TUESDAY -> {
                            textView.text = "화"
                            textView.setTextColor(ContextCompat.getColor(calendarView.context, R.color.gray900))
                        }
                        DayOfWeek.WEDNESDAY -> {
                            textView.text = "수"
                            textView.setTextColor(ContextCompat.getColor(calendarView.context, R.color.gray900))
                        }
                        DayOfWeek.THURSDAY -> {
                            textView.text = "목"
                            textView.setTextColor(ContextCompat.getColor(calendarView.context, R.color.gray900))
                        }
                        DayOfWeek.FRIDAY -> {
                            textView.text = "금"
                            textView.setTextColor(ContextCompat.getColor(calendarView.context, R.color.gray900))
                        }
                        DayOfWeek.SATURDAY -> {
                            textView.text = "토"
                            textView.setTextColor(ContextCompat.getColor(calendarView.context, R.color.color_ff5b59))
                        }
                    }
                }
            }
        }
    }

    private fun initSelectionState() {
        // Options whose name is null share the empty-string key. A repeated name overwrites the
        // earlier value while keeping its original position.
        selectableOptions = linkedMapOf()
        (dataList as? ArrayList<*>)?.forEach {
            if (it is BaseOptionItem) {
                val isHoliday = holidaysDataList?.contains(it.onlyOptionName) == true
                selectableOptions?.put(it.onlyOptionName ?: "", Pair(it, isHoliday))
            }
        }
        if (preSelectedDate.isEmpty()) {
            btnSelect.setTextColor(ContextCompat.getColor(btnSelect.context, R.color.gray700))
            btnSelect.setBackgroundResource(R.color.gray350)
        } else {
            // ISO_DATE parsing throws on a malformed non-empty preSelectedDate.
            selectedDate = LocalDate.parse(preSelectedDate,DateTimeFormatter.ISO_DATE)
            btnSelect.setTextColor(ContextCompat.getColor(btnSelect.context, R.color.white))
            btnSelect.setBackgroundResource(R.color.color_ff3e3e)
        }
    }

    /**
     * A date with no option gets alphaColor. A date whose option is not sold out and not before
     * today gets color, or red for a holiday. Anything else gets the dimmed version, or dimmed red
     * for a holiday.
     */
    private fun TextView.applyDayTextColor(date: String, @ColorRes color: Int, @ColorRes alphaColor: Int) {
        selectableOptions?.let {
            val (optionName, isHoliday) = it[date]?:run{
                setTextColor(ContextCompat.getColor(calendarView.context, alphaColor))
                return
            }
            if(it.keys.contains(date) && !optionName.isSoldOut && (today.compareTo(LocalDate.parse(date,DateTimeFormatter.ISO_DATE)) <= 0)) {
                setTextColor(ContextCompat.getColor(calendarView.context, if(isHoliday) R.color.color_ff5b59 else color))
            }else {
                setTextColor(ContextCompat.getColor(calendarView.context, if(isHoliday) R.color.color_ff5b59_alpha40 else alphaColor))
            }
        }
    }

    /**
     * Declared inner so the click listener can change the enclosing selection state and views.
     */
    inner class DayViewHolder(view: View) : ViewWrapper(view) {
        /**
         * Assigned in bind before the cell can be clicked. The listener reads it to know which
         * date the recycled view currently shows.
         */
        lateinit var day: Day
        val textView: TextView = CalendarDayBinding.bind(view).tvDay
        init {
            textView.setOnClickListener {
                if (day.owner == DayOwner.THIS_MONTH) {
                    // Clicking the selected date again clears the selection, hides the price row
                    // and greys the button.
                    if (selectedDate == day.date) {
                        // 취소
                        selectedDate = null
                        calendarView.notifyDayChanged(day)
                        if(layoutOptionPrice.visibility == View.VISIBLE) {
                            layoutOptionPrice.visibility = View.GONE
                        }
                        btnSelect.setTextColor(ContextCompat.getColor(btnSelect.context, R.color.gray700))
                        btnSelect.setBackgroundResource(R.color.gray350)
                    } else {
                        selectableOptions?.let {
                            val (optionName) = it[day.date.toString()]?:return@setOnClickListener
                            // Uses the same availability test as applyDayTextColor, so only cells
                            // drawn in full colour accept a click.
                            if(!it.keys.contains(day.date.toString()) || optionName.isSoldOut || (today.compareTo(LocalDate.parse(day.date.toString(),DateTimeFormatter.ISO_DATE)) > 0)) return@setOnClickListener
                            // 날짜 선택
                            val oldDate = selectedDate
                            selectedDate = day.date
                            // Both the new and the previous date are rebound so the old cell loses
                            // its selected background.
                            calendarView.notifyDateChanged(day.date)
                            oldDate?.let { date -> calendarView.notifyDateChanged(date) }
                            // Only the option for the last select box shows a price. Otherwise the
                            // price row keeps whatever state it had.
                            if(optionName.isLastSelectBox(selectBoxPos)) {
                                optionName.selectBoxPrice.let {price ->
                                    if (!price.isNullOrEmpty()) {
                                        layoutOptionPrice.visibility = View.VISIBLE
                                        try{
                                            // Drops the last character of the price string, so for
                                            // example a price of "12000원" is shown as "12000".
                                            tvOptionPrice.text = price.substring(0, price.length - 1)
                                        }catch (e : Exception){
                                            tvOptionPrice.text = price
                                        }
                                    }else{
                                        layoutOptionPrice.visibility = View.GONE
                                    }
                                }
                            }
                            btnSelect.setTextColor(ContextCompat.getColor(btnSelect.context, R.color.white))
                            btnSelect.setBackgroundResource(R.color.color_ff3e3e)
                        }
                    }
                }
            }
        }

    }

    class MonthHeaderViewHolder(view: View) : ViewWrapper(view) {
        val textView: TextView = CalendarHeaderBinding.bind(view).tvHeaderMonth
        val legendLayout: LinearLayout = CalendarHeaderBinding.bind(view).legendLayout
    }

    /**
     * Returns the selected date string, its option and its position in insertion order, or null
     * when nothing is selected or the date is before today. A selected date that has no option,
     * such as a preselected date missing from dataList, yields ("", null, -1) when preSelectedDate
     * passes isValid and null otherwise.
     */
    fun completeSelected(): Triple<String, BaseOptionItem?, Int>? {
        val selectedDate = selectedDate?: return null
        selectableOptions?.let {
            val (optionName) = it[selectedDate.toString()] ?: return@let
            if (today.compareTo(selectedDate) > 0) return null
            return Triple(selectedDate.toString(), optionName, it.keys.toTypedArray().indexOf(selectedDate.toString()))
        }
        return if(preSelectedDate.isValid()) {
            Triple("", null, -1)
        } else {
            null
        }
    }
}
