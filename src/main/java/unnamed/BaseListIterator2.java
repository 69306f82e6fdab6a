/*
 * Implements a two-way list cursor over a fixed size, and subclasses supply element access through
 * get. The cursor sits between elements, so next reads at index and then advances, while previous
 * steps back and then reads.
 */
package unnamed;

import java.util.NoSuchElementException;

import org.jspecify.nullness.NullMarked;

@NullMarked
public abstract class BaseListIterator2 extends BaseListIterator {
  public int index;
  public final int size;

  public BaseListIterator2(int size, int position) {
    Preconditions5.checkIndex(position, size, "index");
    this.size = size;
    this.index = position;
  }

  @Override
  public final boolean hasNext() {
    return index < size;
  }

  @Override
  public final boolean hasPrevious() {
    return index > 0;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Post-increment: with index 0 and size 3, this returns get(0) and leaves index at 1, so a
    // following previous() returns that same element.
    return get(index++);
  }

  @Override
  public final int nextIndex() {
    return index;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return get(--index);
  }

  @Override
  public final int previousIndex() {
    return index - 1;
  }

  public abstract Object get(int index);
}
