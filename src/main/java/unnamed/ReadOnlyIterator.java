package unnamed;

import java.util.Iterator;

/**
 * Base implementation of {@code Iterator} that throws UnsupportedOperationException()
 * in {@code remove}.
 */
public abstract class ReadOnlyIterator implements Iterator {
  /**
   * Final, so subclasses cannot re-enable removal; remove always throws.
   */
  @Deprecated
  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
