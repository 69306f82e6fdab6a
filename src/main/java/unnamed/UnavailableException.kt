/*
 * A single shared Exception instance with no message or cause.
 */
package unnamed

object UnavailableException : Exception()
