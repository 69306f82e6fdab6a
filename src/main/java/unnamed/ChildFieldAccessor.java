package unnamed;

import androidx.compose.ui.Modifier;

import java.lang.reflect.AccessibleObject;

/**
 * Looks up the private "child" field of Modifier.Node by reflection; yields null if it cannot be accessed.
 */
public final class ChildFieldAccessor extends n5a implements lz6 {
    /**
     * Shared instance; each invoke() repeats the reflective lookup.
     */
    public static final ChildFieldAccessor INSTANCE = new ChildFieldAccessor();

    public ChildFieldAccessor() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AccessibleObject result = null;
        Class<?> cls = Modifier.Node.class;
        yt8.checkNotNullParameter(cls, "<this>");
        yt8.checkNotNullParameter("child", "name");
        try {
            AccessibleObject declaredField = cls.getDeclaredField("child");
            // Accessibility is set before returning so callers can read the private field.
            declaredField.setAccessible(true);
            result = declaredField;
        } catch (Throwable ignored) {
        }
        return result;
    }
}
