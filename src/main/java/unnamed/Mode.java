/*
 * Three modes; their declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum Mode {
    DEFAULT,
    SERVER,
    CACHE
}
