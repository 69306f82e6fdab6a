/*
 * Holds a static no-op method for places that need an action which does nothing.
 */
package unnamed;

public final class EmptyActions {
   public static void doNothing() {
   }
}
