package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Locale;

public class WeekDayAdapter extends BaseAdapter {

  /**
   * Narrow day names from API 26 on, short names before.
   */
  public static final int DAY_FORMAT_STYLE =
      Build.VERSION.SDK_INT >= 26 ? Calendar.NARROW_FORMAT : Calendar.SHORT;

  @NonNull public final Calendar calendar = CalendarUtils.getCalendar();
  /**
   * Largest DAY_OF_WEEK value, 7 for a Gregorian calendar; also the item count.
   */
  public final int daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
  public final int firstDayOfWeek;

  public WeekDayAdapter() {
    firstDayOfWeek = calendar.getFirstDayOfWeek();
  }

  public WeekDayAdapter(int firstDayOfWeek) {
    this.firstDayOfWeek = firstDayOfWeek;
  }

  @Override
  public int getCount() {
    return daysInWeek;
  }

  @Override
  @Nullable
  public Integer getItem(int position) {
    // Positions past the week give null rather than a wrapped day.
    return position >= daysInWeek ? null : toCalendarDay(position);
  }

  @Override
  public long getItemId(int position) {
    // Every item shares id 0.
    return 0;
  }

  @Override
  @Nullable
  public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
    TextView dayOfWeek = (TextView) view;
    if (view == null) {
      dayOfWeek =
          (TextView) LayoutInflater.from(parent.getContext()).inflate(MaterialLayoutIds.mtrl_calendar_day_of_week,
              parent, false);
    }

    // The shared calendar is changed on every call, so views must be built one at a time.
    calendar.set(Calendar.DAY_OF_WEEK, toCalendarDay(position));
    Locale locale = dayOfWeek.getResources().getConfiguration().locale;
    dayOfWeek.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, DAY_FORMAT_STYLE, locale));
    // The visible text uses the view's resource locale, the content description the default
    // locale.
    dayOfWeek.setContentDescription(String.format(parent.getContext().getString(
        MaterialStringIds.mtrl_picker_day_of_week_column_header),
        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
    return dayOfWeek;
  }

  /**
   * Wraps at most once. Example: firstDayOfWeek 2, seven days: position 0 gives 2, position 6
   * gives 8 - 7 = 1.
   */
  public final int toCalendarDay(int position) {
    int dayOfWeek = position + firstDayOfWeek;
    if (dayOfWeek > daysInWeek) {
      dayOfWeek -= daysInWeek;
    }
    return dayOfWeek;
  }
}
