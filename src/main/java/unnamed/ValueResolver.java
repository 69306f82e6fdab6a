/*
 * Generic lookup whose key carries the same type T as the value returned, so the key fixes the
 * result type.
 */
package unnamed;

public interface ValueResolver<T> {

    T getValue(ValueKey<T> key);

}
