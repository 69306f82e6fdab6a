/*
 * Contract for turning a throwable of type T into an integer paired with a message string.
 */
package unnamed;

import android.util.Pair;

public interface ErrorMessageProvider<T extends Throwable> {

  Pair<Integer, String> getErrorMessage(T throwable);
}
