/*
 * Looks up the component tied to a context and returns what its create method produces.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ComponentFactory {
    @NonNull
    public static AccessModuleButton create(@NonNull Context context) {
        return ComponentHolder.getComponent(context).create();
    }
}
