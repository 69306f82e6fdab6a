package unnamed;

import java.util.List;

/**
 * Creates a list holding a single element.
 */
public final class ListUtils3 {
  /**
   * Always yields a one-element list over a new array for each call.
   */
  public static List singletonList(Object o) {
    return ListUtils2.asList(new Object[] {o});
  }

}
