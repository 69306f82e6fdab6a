/*
 * Orders comparable values from largest to smallest as one shared Guava Ordering. compare inverts
 * natural order, and max and min ask NaturalOrdering.INSTANCE for the opposite extreme.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Iterator;

public final class ReverseNaturalOrdering extends Ordering<Comparable<?>> implements Serializable {
    private static final long serialVersionUID = 0;
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    /**
     * Returns the shared INSTANCE during deserialization, so a deserialized copy does not become a
     * second instance.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public <S extends Comparable<?>> Ordering<S> reverse() {
        // Reversing a reversed natural order gives plain natural order, so no wrapper is built.
        return Ordering.natural();
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }

    @Override
    public int compare(Comparable<?> left, Comparable<?> right) {
        // Only left is passed to Preconditions7.checkNotNull. Swapping the arguments lets right's
        // compareTo decide, so compare(1, 2) is positive and 1 sorts after 2. Identical references
        // short-circuit to 0.
        Preconditions7.checkNotNull(left);
        return left == right ? 0 : ((Comparable) right).compareTo(left);
    }

    @Override
    public <E extends Comparable<?>> E max(E a, E b) {
        // The largest value in reversed order is the smallest one naturally; for example, max(3,
        // 7) returns 3.
        return (E) NaturalOrdering.INSTANCE.min(a, b);
    }

    @Override
    public <E extends Comparable<?>> E min(E a, E b) {
        return (E) NaturalOrdering.INSTANCE.max(a, b);
    }

    @Override
    public <E extends Comparable<?>> E max(E a, E b, E c, E... rest) {
        return (E) NaturalOrdering.INSTANCE.min(a, b, c, rest);
    }

    @Override
    public <E extends Comparable<?>> E min(E a, E b, E c, E... rest) {
        return (E) NaturalOrdering.INSTANCE.max(a, b, c, rest);
    }

    @Override
    public <E extends Comparable<?>> E max(Iterator<E> iterator) {
        return (E) NaturalOrdering.INSTANCE.min(iterator);
    }

    @Override
    public <E extends Comparable<?>> E min(Iterator<E> iterator) {
        return (E) NaturalOrdering.INSTANCE.max(iterator);
    }

    @Override
    public <E extends Comparable<?>> E max(Iterable<E> iterable) {
        return (E) NaturalOrdering.INSTANCE.min(iterable);
    }

    @Override
    public <E extends Comparable<?>> E min(Iterable<E> iterable) {
        return (E) NaturalOrdering.INSTANCE.max(iterable);
    }
}
