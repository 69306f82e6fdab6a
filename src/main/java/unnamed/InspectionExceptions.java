/*
 * Each call builds a new UninitializedPropertyMapException, which callers throw themselves.
 */
package unnamed;

import android.view.inspector.InspectionCompanion;

public final class InspectionExceptions {
    /**
     * Creates a new UninitializedPropertyMapException.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

}
