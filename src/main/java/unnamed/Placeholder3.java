/*
 * Provides one static method, run, whose body does nothing when called.
 */
package unnamed;

public final class Placeholder3 {

    public static void run() {
    }
}
