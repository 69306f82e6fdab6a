/*
 * Two-valued choice between excluding and including, with no attached behavior.
 */
package unnamed;

public enum IncludeMode {
    EXCLUDE,

    INCLUDE
}
