package unnamed;

import com.google.common.collect.Ordering;

/**
 * Holds the natural ordering of Comparables, Guava's {@link Ordering#natural()}, which
 * ReverseNaturalOrdering turns around.
 */
public final class NaturalOrdering {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Ordering<Comparable<?>> INSTANCE = (Ordering) Ordering.natural();

    private NaturalOrdering() {
    }
}
