/*
 * Offers a static provide method that returns true on every call.
 */
package unnamed;

public final class ConstantTrueProvider {

    public static boolean provide() {
        return true;
    }
}
