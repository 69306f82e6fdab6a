package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Static helper that holds no state.
 */
public final class ListUtil {
  /** Returns a list built from a one-element array holding {@code element}. */
  public static List asList(Object element) {
    return Arrays.asList(new Object[]{element});
  }
}
