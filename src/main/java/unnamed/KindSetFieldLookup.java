/*
 * Reflectively finds the kindSet field declared on Compose's Modifier.Node and makes it
 * accessible; the Field is returned, or null if lookup or access fails.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.lang.reflect.AccessibleObject;

public final class KindSetFieldLookup extends RenderableLambda implements Producer {

    public static final KindSetFieldLookup instance = new KindSetFieldLookup();

    public KindSetFieldLookup() {super(0);}

    @Override
    public final Object invoke() {
        Class<?> clazz = Modifier.Node.class;
        Intrinsics.checkNotNullParameter(clazz, "<this>");
        String name = "kindSet";
        Intrinsics.checkNotNullParameter(name, "name");
        try {
            // getDeclaredField sees only fields declared on Modifier.Node itself, not inherited
            // ones.
            AccessibleObject field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable th) {
            return null;
        }
    }

}
