package unnamed;

import java.util.List;

public final class SingletonLists {
  /**
   * Returns a list containing only {@code element}.
   *
   * @param element the single element of the list
   * @return a list containing only {@code element}
   */
  public static List singletonList(Object element) {
    return ListFactory.fromArray(new Object[]{element});
  }
}
