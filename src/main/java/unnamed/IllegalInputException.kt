/*
 * Unchecked error carrying only a message, still catchable as IllegalArgumentException.
 */
package unnamed

public class IllegalInputException(message: String) : IllegalArgumentException(message)
