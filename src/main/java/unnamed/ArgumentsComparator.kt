/*
 * Contract that decides whether two LoggingExtension values have identical arguments.
 */
package unnamed

interface ArgumentsComparator {
    fun identicalArguments(one: LoggingExtension, two: LoggingExtension): Boolean
}
