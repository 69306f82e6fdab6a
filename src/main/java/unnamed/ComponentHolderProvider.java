/*
 * Declares no members and only implements TypeMarker parameterized with ComponentHolder.Key.
 */
package unnamed;

public final class ComponentHolderProvider implements TypeMarker<ComponentHolder.Key> {
}
