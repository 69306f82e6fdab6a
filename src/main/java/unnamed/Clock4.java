/*
 * Declares four time readings behind one interface, so implementations can be swapped.
 */
package unnamed;

public interface Clock4 {
    long currentTimeMillis();

    long nanoTime();

    long elapsedRealtime();

    long currentThreadTimeMillis();
}
