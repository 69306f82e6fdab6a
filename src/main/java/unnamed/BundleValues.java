/*
 * Reads typed values from a Bundle, falling back to a default when a key is absent, and writes one
 * value under the fixed key "value" as a double, a long or a string.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class BundleValues {
    public static <T> T getBundleValue(@NonNull Bundle conditionalUserProperty, String propertyName, Class<T> type, T defaultValue) {
        Object value = conditionalUserProperty.get(propertyName);
        if (value == null) {
            return defaultValue;
        }
        // isAssignableFrom also accepts subclasses, so asking for Number matches a stored Long; a
        // present value of the wrong type throws instead of yielding the default.
        if (!type.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", propertyName, type.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return type.cast(value);
    }

    public static void putBundleValue(@NonNull Bundle bundle, @NonNull Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            // Integers, floats and every other type are stored as their toString text, so readers
            // must fetch them as a String.
            bundle.putString("value", value.toString());
        }
    }
}
