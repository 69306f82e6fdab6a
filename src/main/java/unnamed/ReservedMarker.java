/*
 * Declares an empty final class that has no members at all.
 */
package unnamed;

public final class ReservedMarker {}
