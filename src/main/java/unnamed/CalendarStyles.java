/*
 * Reads the theme's material calendar style once and turns it into drawing styles for calendar
 * cells. The style resource found through AttributeResolver.resolveOrThrow is read against the
 * MaterialCalendar styleable. Each of the seven day and year cell states gets an ItemStyle from
 * ItemStyle.create, and a Paint gets the range fill colour. Every value is read from one
 * TypedArray, which is recycled last, so any new read must come before that call.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarStyles {
    @NonNull
    public final ItemStyle day;
    @NonNull
    public final ItemStyle selectedDay;
    @NonNull
    public final ItemStyle todayDay;
    @NonNull
    public final ItemStyle year;
    @NonNull
    public final ItemStyle selectedYear;
    @NonNull
    public final ItemStyle todayYear;
    @NonNull
    public final ItemStyle invalidDay;
    /**
     * Holds only the default colour of the range fill colour list, so any state-specific colours
     * in that list are not used.
     */
    @NonNull
    public final Paint rangeFill;

    public CalendarStyles(@NonNull Context context) {
        // The first argument is a style resource id, so attribute values come from that style and
        // not from a view's attribute set.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttributeResolver.resolveOrThrow(context, MotionAttrs.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()), R.styleable.MaterialCalendar);
        // getResourceId returns 0 when the style does not set the attribute, and ItemStyle.create
        // then receives 0.
        this.day = ItemStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        this.invalidDay = ItemStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.selectedDay = ItemStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.todayDay = ItemStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        // Read from the same TypedArray as the item styles, so it has to happen before recycle.
        ColorStateList colorStateList = ColorResources.getColorStateList(context, obtainStyledAttributes, R.styleable.MaterialCalendar_rangeFillColor);
        this.year = ItemStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        this.selectedYear = ItemStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.todayYear = ItemStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        Paint paint = new Paint();
        this.rangeFill = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Returns the TypedArray to the framework's pool; reading from it after this call is not
        // allowed.
        obtainStyledAttributes.recycle();
    }
}
