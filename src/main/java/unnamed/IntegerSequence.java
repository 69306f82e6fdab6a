/*
 * Integer-specialised ItemList whose withOffset keeps the IntegerSequence type, unlike offsetBy,
 * which returns a raw ItemList.
 */
package unnamed;

/**
 * A sequence of integers.
 */
public interface IntegerSequence extends ItemList<Integer> {

    @Override
    boolean isEmpty();

    @Override
    void reset();

    IntegerSequence withOffset(final int offset);

    @Override
    ItemList offsetBy(final int offset);
}
