package unnamed;

import android.widget.TextView;

/**
 * Writes a count or price into a text view with thousands separators and its unit after it,
 * e.g. "12345" and "회" give "12,345회". A null view is left alone.
 */
public final class PriceSetter {

    private PriceSetter() {
    }

    public static void setPrice(TextView textView, String value, String unit) {
        if (textView == null) {
            return;
        }
        textView.setText(StringUtils.toCommaFormat(value, unit));
    }
}
