/*
 * Declares a single conversion from a value of type T to a String.
 */
package unnamed;

public interface Stringifier<T> {
   String apply(T input);
}
