package unnamed;

import java.io.Serializable;

/**
 * A class for holding a single value.
 */
public final class ValueHolder3<T> implements Serializable {

  public T element;

  @Override
  public String toString() {
    // Yields the text "null" while element is unset, rather than throwing.
    return String.valueOf(element);
  }

}
