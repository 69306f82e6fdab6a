/*
 * Declares an empty class with no members, arguments or behavior.
 */
package unnamed

class UnusedPlaceholder
