/*
 * Builds log tags with a fixed "TRuntime." prefix and gates message formatting on whether that tag
 * is loggable at each method's level.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

/**
 * Utility class for logging.
 */
public final class LogUtil2 {

    // Tags are limited to 23 characters before API 26.
    public static String truncateTag(String prefix, String name) {
        // With the 9-character prefix, names longer than 14 characters are cut. For example, a
        // 20-character name gives 29 characters, which are trimmed to the first 23.
        String result = prefix + name;
        if (result.length() > 23) {
            result = result.substring(0, 23);
        }
        return result;
    }

    public static String tag(String name) {
        // Truncation applies only below API 26; from API 26 on, the full prefix plus name is
        // returned.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                ? truncateTag("TRuntime.", name)
                : "TRuntime." + name;
    }

    public static void i(String name, String format, Object value) {
        // The format call runs only when isLoggable reports the tag enabled at INFO; the same
        // pattern repeats below for WARN and DEBUG.
        if (Log.isLoggable(tag(name), Log.INFO))
            String.format(format, value);
    }

    public static void w(String name, String format, Object value) {
        if (Log.isLoggable(tag(name), Log.WARN))
            String.format(format, value);
    }

    public static void e(String name, String message, Throwable error) {
        tag(name);
    }

    public static void d(String name, String format, Object value) {
        if (Log.isLoggable(tag(name), Log.DEBUG))
            String.format(format, value);
    }

    public static void d(String name, String format, Object value1, Object value2) {
        if (Log.isLoggable(tag(name), Log.DEBUG))
            String.format(format, value1, value2);
    }

    public static void d(String name, String format, Object... params) {
        if (Log.isLoggable(tag(name), Log.DEBUG))
            String.format(format, params);
    }

    public static void d(String name, String msg) {
        tag(name);
    }
}
