/*
 * An immutable set of exactly one element: size is fixed at 1, and membership, iteration, list
 * view, hashing and printing all defer to that single element.
 */
package unnamed;

public final class SingletonImmutableSet<E> extends ImmutableSet<E> {
  public final transient E element;

  public SingletonImmutableSet(E element) {
    this.element = Preconditions.checkNotNull(element);
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public boolean contains(Object target) {
    return element.equals(target);
  }

  @Override
  public UnmodifiableIterator<E> iterator() {
    return Iterators.singletonIterator(element);
  }

  @Override
  public ImmutableList<E> asList() {
    return ImmutableList.of(element);
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    // Writes the element at offset and returns the next free index; for example, offset 3 fills
    // dst[3] and returns 4.
    dst[offset] = element;
    return offset + 1;
  }

  @Override
  public final int hashCode() {
    // Matches the Set rule that a set's hash is the sum of its elements' hashes.
    return element.hashCode();
  }

  @Override
  public String toString() {
    String elementToString = element.toString();
    return new StringBuilder(String.valueOf(elementToString).length() + 2)
        .append('[')
        .append(elementToString)
        .append(']')
        .toString();
  }
}
