/*
 * Enumerates three file access modes: read and write, read only, and write only.
 */
package unnamed;

public enum FilePurpose {
    READ_AND_WRITE,
    READ_ONLY,
    WRITE_ONLY
}
