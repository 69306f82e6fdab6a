package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers that turn epoch milliseconds into display text. Year checks go through
 * CalendarUtils calendars. Methods without a Locale argument use Locale.getDefault(); the ...In
 * variants take the locale explicitly.
 */
public class DateFormatter {

    /**
     * See {@link #formatRangeWithFormat(Long, Long, SimpleDateFormat)}
     */
    public static Pair<String, String> formatRange(@Nullable Long startDate, @Nullable Long endDate) {
        // Passing null as the format selects the year-based default forms.
        return formatRangeWithFormat(startDate, endDate, null);
    }

    /**
     * Takes two dates and creates a range string output based upon their values.
     *
     * <p>A custom format, when given, is used for both dates. Otherwise dates in the same year get
     * the month-day form (the end date also gets the month-year form if that year is not the current one),
     * and dates in different years get the month-year form.
     */
    public static Pair<String, String> formatRangeWithFormat(@Nullable Long startDate, @Nullable Long endDate, @Nullable SimpleDateFormat customFormat) {
        // If both a given start and a given end date are null, there's nothing to format.
        if (startDate == null && endDate == null) {
            // With no dates at all, both halves are null rather than empty strings.
            return Pair.create(null, null);
        }
        // Only an end date is given.
        if (startDate == null) {
            // The start half stays null. The end date is formatted alone, so
            // formatDateWithFormat's current-year rule decides its form.
            return Pair.create(null, formatDateWithFormat(endDate, customFormat));
        }
        // Only a start date is given.
        if (endDate == null) {
            return Pair.create(formatDateWithFormat(startDate, customFormat), null);
        }

        // Today, start and end are read on calendars from CalendarUtils so their YEAR fields
        // compare alike. The custom-format branch does not read these calendars.
        Calendar todayCalendar = CalendarUtils.getTodayCalendar();
        Calendar startCalendar = CalendarUtils.newCalendar();
        startCalendar.setTimeInMillis(startDate);
        Calendar endCalendar = CalendarUtils.newCalendar();
        endCalendar.setTimeInMillis(endDate);
        if (customFormat != null) {
            Date start = new Date(startDate);
            Date end = new Date(endDate);

            // A custom format ignores the year rules entirely; both ends get exactly that pattern.
            return Pair.create(customFormat.format(start), customFormat.format(end));
        } else {
            // We now have a range from one day to another, we need to check if the year matches.
            if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
                // The years match, we now need to check if the year is the same as this year.
                if (startCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)) {
                    // Both dates fall in the current year, so neither half repeats the year: two
                    // month-day strings.
                    return Pair.create(
                            formatMonthDayIn(startDate, Locale.getDefault()),
                            formatMonthDayIn(endDate, Locale.getDefault()));
                } else {
                    // Same year, but not the current one. Only the end carries the year
                    // (month-day, then month-year), so it is shown once for the whole range.
                    return Pair.create(
                            formatMonthDayIn(startDate, Locale.getDefault()),
                            formatMonthYearIn(endDate, Locale.getDefault()));
                }
            } else {
                // The years don't match, we just need two month-years.
                return Pair.create(
                        formatMonthYearIn(startDate, Locale.getDefault()),
                        formatMonthYearIn(endDate, Locale.getDefault()));
            }
        }
    }

    /**
     * See {@link #formatDateWithFormat(long, SimpleDateFormat)}
     */
    public static String formatDate(long date) {
        // Passing null as the format selects the year-based default form.
        return formatDateWithFormat(date, null);
    }

    /**
     * Takes a single date and creates a string output based upon its value: the custom format if given,
     * else the month-day form for the current year and the month-year form for any other year.
     */
    public static String formatDateWithFormat(long date, @Nullable SimpleDateFormat customFormat) {
        if (customFormat != null) {
            // Fall back to date text with custom format.
            return customFormat.format(new Date(date));
        }

        // For example, a date in the current year gets the month-day form, while a date in any
        // other year gets the month-year form.
        return isSameYearAsNow(date) ? formatMonthDay(date) : formatMonthYear(date);
    }

    /**
     * Return a string describing the date in terms to be used within talkback.
     */
    public static String formatDateDescription(
            Context context, long date, boolean todayContentDescription, boolean startContentDescription,
            boolean endContentDescription) {
        // The base text is the full date in the current year, otherwise the date-time form.
        String dateText = formatDateSmart(date);

        // Apply the "today" description to the already described date when appropriate.
        if (todayContentDescription) {
            // The "today" wrapper is applied first, so any start or end wrapper encloses it.
            dateText = String.format(context.getString(R.string.mtrl_picker_today_description), dateText);
        }

        // Apply the description of what the date represents if it exists.
        if (startContentDescription) {
            // If both start and end flags are true, only the start description is applied.
            dateText = String.format(context.getString(R.string.mtrl_picker_start_date_description), dateText);
        } else if (endContentDescription) {
            dateText = String.format(context.getString(R.string.mtrl_picker_end_date_description), dateText);
        }
        return dateText;
    }

    /**
     * Outputs a month-day combo in the default locale.
     */
    public static String formatMonthDay(long timeInMillis) {
        return formatMonthDayIn(timeInMillis, Locale.getDefault());
    }

    public static String formatMonthDayIn(long timeInMillis, Locale locale) {
        return CalendarUtils.monthDayFormat(locale)
                .format(new Date(timeInMillis));
    }

    public static String formatFullDate(long timeInMillis) {
        return formatFullDateIn(timeInMillis, Locale.getDefault());
    }

    public static String formatFullDateIn(long timeInMillis, Locale locale) {
        return CalendarUtils.fullDateFormat(locale)
                .format(new Date(timeInMillis));
    }

    /**
     * Uses the full date form if the date is in the current year, else the date-time form.
     */
    public static String formatDateSmart(long date) {
        // The current-year check uses the same calendars as isSameYearAsNow.
        return isSameYearAsNow(date) ? formatFullDate(date) : formatDateTime(date);
    }

    /**
     * Returns the description for navigating to the given year, marking it when it is the current year.
     */
    public static String formatNavigateToYear(Context context, int yearValue) {
        Calendar today = CalendarUtils.getTodayCalendar();
        // yearValue is compared directly with today's YEAR field, so the caller passes a full
        // calendar year.
        if (today.get(Calendar.YEAR) == yearValue) {
            return String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), yearValue);
        } else {
            return String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), yearValue);
        }
    }

    public static String formatWeekdayName(long timeInMillis) {
        return CalendarUtils.weekdayFormat(Locale.getDefault())
                .format(new Date(timeInMillis));
    }

    public static String formatMonthYear(long timeInMillis) {
        return formatMonthYearIn(timeInMillis, Locale.getDefault());
    }

    public static String formatMonthYearIn(long timeInMillis, Locale locale) {
        return CalendarUtils.monthYearFormat(locale).format(new Date(timeInMillis));
    }

    public static String formatDateTime(long timeInMillis) {
        return formatDateTimeIn(timeInMillis, Locale.getDefault());
    }

    public static String formatDateTimeIn(long timeInMillis, Locale locale) {
        return CalendarUtils.dateTimeFormat(locale).format(new Date(timeInMillis));
    }

    /**
     * Returns whether the given date is in the current year.
     */
    public static boolean isSameYearAsNow(long date) {
        // The result changes when the current year rolls over, because "now" is read on every
        // call.
        Calendar todayCalendar = CalendarUtils.getTodayCalendar();
        Calendar dateCalendar = CalendarUtils.newCalendar();
        dateCalendar.setTimeInMillis(date);
        return todayCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR);
    }
}
