/*
 * A final class with no members: it declares neither fields nor methods.
 */
package unnamed;

public final class EmptyMarker3 {
}
