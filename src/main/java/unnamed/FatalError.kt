/*
 * Defines an internal Error subclass that carries only a message string.
 */
package unnamed

internal class FatalError(message: String): Error(message)
