package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Aggregate future that stores the value of each input future and combines them once all
 * have completed.
 *
 * @param <V> type of sub-Futures' values
 * @param <C> type of aggregated whole value
 */
public abstract class AbstractFutureCombiner<V, C> extends AggregateFuture<V, C> {
  public List<ValueHolder<V>> values;

  public AbstractFutureCombiner(
      ItemCollection<? extends QueueItem<? extends V>> futures, boolean allMustSucceed) {
    super(futures, allMustSucceed, true);

    // For empty input the list is the immutable emptyList. The loop below then runs zero times, so
    // add is never called on it.
    values = futures.isEmpty()
        ? Collections.<ValueHolder<V>>emptyList()
        : Lists.<ValueHolder<V>>newArrayListWithCapacity(futures.size());

    // One empty slot per input future, filled as each one completes.
    for (int i = 0; i < futures.size(); i++) {
      values.add(null);
    }
  }

  @Override
  public final void setValue(int index, V value) {
    // Reads the field once because done() sets it to null. A null copy means the aggregate has
    // finished, and the value is dropped.
    List<ValueHolder<V>> localValues = values;
    if (localValues != null) {
      localValues.set(index, new ValueHolder<V>(value));
    }
  }

  @Override
  public final void complete() {
    List<ValueHolder<V>> localValues = values;
    if (localValues != null) {
      set(combine(localValues));
    }
  }

  @Override
  public void done(AggregateFuture.DoneReason newReason) {
    super.done(newReason);
    // Releases the collected values. Any later setValue or complete call then does nothing.
    values = null;
  }

  /**
   * Receives one entry per input future, in input order. An entry is null if that future never
   * supplied a value.
   */
  public abstract C combine(List<ValueHolder<V>> values);

  /** Wraps a value so that a completed null value differs from an empty slot. */
  public static final class ValueHolder<V> {
    public V value;

    public ValueHolder(V value) {
      this.value = value;
    }
  }

  public static final class ListCombiner<V> extends AbstractFutureCombiner<V, List<V>> {
    public ListCombiner(
        ItemCollection<? extends QueueItem<? extends V>> futures,
        boolean allMustSucceed) {
      super(futures, allMustSucceed);
      // Runs after the superclass constructor has filled values with one slot per input.
      init();
    }

    @Override
    public List<V> combine(List<ValueHolder<V>> values) {
      List<V> result = Lists.newArrayListWithCapacity(values.size());
      for (ValueHolder<V> value : values) {
        // An empty slot and a future that completed with null both become null in the result.
        result.add(value != null ? value.value : null);
      }
      // Callers cannot modify the combined list.
      return Collections.unmodifiableList(result);
    }
  }
}
