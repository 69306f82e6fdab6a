/*
 * Holds one static preload method with an empty body, so a call only causes this class to be
 * loaded and initialised.
 */
package unnamed;

public final class Preloader {
    // Does nothing.
    public static void preload() {
    }
}
