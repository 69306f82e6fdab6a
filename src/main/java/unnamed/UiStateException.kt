/*
 * IllegalStateException subtype that only passes its nullable message to the parent.
 */
package unnamed

class UiStateException(message: String?) : IllegalStateException(message)
