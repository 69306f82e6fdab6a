/*
 * Marker class with no members that implements TypeMarker for RecordType.Entry, carrying that type
 * only through its generic parameter.
 */
package unnamed;

public final class RecordItemMarker implements TypeMarker<RecordType.Entry> {
}
