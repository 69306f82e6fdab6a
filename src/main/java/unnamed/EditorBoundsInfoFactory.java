/*
 * Stateless static helper that returns a new, empty Android EditorBoundsInfo builder on each call.
 */
package unnamed;

import android.view.inputmethod.EditorBoundsInfo;

public final class EditorBoundsInfoFactory {

    /**
     * Create {@link android.view.inputmethod.EditorBoundsInfo.Builder}.
     */
    public static EditorBoundsInfo.Builder createBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
