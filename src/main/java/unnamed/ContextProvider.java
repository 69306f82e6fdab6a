/*
 * Supplies an Android Context to any code that holds an implementation.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
