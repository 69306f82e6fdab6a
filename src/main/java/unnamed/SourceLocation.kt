/*
 * Gives a file path and a position for a place in source.
 */
package unnamed

public interface SourceLocation {
    public val filePath: String
    public val position: Position
}
