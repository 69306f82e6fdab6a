/*
 * Abstract generic type whose static factory methods are all deprecated and shadow any
 * same-signature static methods of its supertypes. Calls through rg8 therefore resolve here, draw
 * a deprecation warning at compile time and fail at run time.
 */
package unnamed;

/** Hides the inherited static factories; every one of them throws. */
public abstract class rg8<E> extends kg8<E> {
    @Deprecated
    public static <E> pg8<E> copyOf(E[] elements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static <E> pg8<E> of(E element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static <E> pg8<E> of(E e1, E e2) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static <E> pg8<E> of(E e1, E e2, E e3) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static <E> pg8<E> of(E e1, E e2, E e3, E e4) {
        throw new UnsupportedOperationException();
    }

    /**
     * Both builder entry points throw as well, before the expected size is ever read.
     */
    @Deprecated
    public static <E> pg8.a<E> builderWithExpectedSize(int expectedSize) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static <E> pg8<E> of(E e1, E e2, E e3, E e4, E e5) {
        throw new UnsupportedOperationException();
    }

    /**
     * Six fixed arguments plus varargs cover every call with six or more elements.
     */
    @Deprecated
    public static <E> pg8<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static <E> pg8.a<E> builder() {
        throw new UnsupportedOperationException();
    }
}
