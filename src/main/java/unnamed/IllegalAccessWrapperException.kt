/*
 * Wraps an IllegalAccessException as the cause of a plain Exception.
 */
package unnamed

class IllegalAccessWrapperException(
    cause: IllegalAccessException
) : Exception(cause)
