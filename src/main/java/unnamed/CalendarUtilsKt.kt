/*
 * Small extension helpers for rects, view margins, months, dates, coroutine scopes, HTML text,
 * inflation and null defaults. Also gives the default locale's weekday order for calendar headers.
 */
package unnamed

import android.graphics.Rect
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

const val NO_INDEX = -1

val Rect.namedString: String
    get() = "[L: $left, T: $top][R: $right, B: $bottom]"

/**
 * Sums the top and bottom margins, giving 0 when the view has no margin layout params.
 */
val View.verticalMargins: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin + it.bottomMargin
    } ?: 0

val YearMonth.next: YearMonth
    get() = plusMonths(1)

val YearMonth.previous: YearMonth
    get() = minusMonths(1)

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)

/**
 * Throws IllegalArgumentException when the scope's context holds no Job.
 */
val CoroutineScope.job: Job
    get() = requireNotNull(coroutineContext[Job])

fun String.htmlToString(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    val daysOfWeek = DayOfWeek.values()
    // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
    // Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
    return if (firstDayOfWeek != DayOfWeek.MONDAY) {
        // For a Sunday-first locale, SUNDAY has ordinal 6, so rhs is [SUNDAY] and lhs is MONDAY to
        // SATURDAY, which puts SUNDAY first.
        val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
        val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        rhs + lhs
    } else {
        daysOfWeek
    }
}

/**
 * Attaches the view to this group only when attachToRoot is true, but always uses the group to
 * build the layout params.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun Boolean?.orFalse(): Boolean = this ?: false

fun Int?.orZero(): Int = this ?: 0
