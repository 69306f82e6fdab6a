/*
 * Declares a Multiset whose distinct elements are returned as a SortedSet. Every other member just
 * redeclares a Multiset or Collection method, several with raw Object, Collection, Iterator or Set
 * types instead of generic ones.
 */
package unnamed;

import com.google.common.collect.Multiset;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

/**
 * A {@code Multiset} whose element set is a {@link SortedSet}.
 **/
public interface SortedMultiset<E> extends Multiset<E> {

  @Override
  boolean add(Object element);

  @Override
  int add(Object element, int occurrences);

  @Override
  int remove(Object element, int occurrences);

  @Override
  int setCount(Object element, int count);

  @Override
  boolean setCount(Object element, int oldCount, int newCount);

  @Override
  Iterator iterator();

  @Override
  boolean contains(Object paramObject);

  @Override
  boolean containsAll(Collection paramCollection);

  @Override
  boolean remove(Object paramObject);

  @Override
  boolean removeAll(Collection paramCollection);

  @Override
  boolean retainAll(Collection paramCollection);

  @Override
  int size();

  @Override
  int count(Object element);

  @Override
  Set entrySet();

  /**
   * Narrowed from Set, so callers get the distinct elements in sorted order.
   */
  @Override
  SortedSet<E> elementSet();
}
