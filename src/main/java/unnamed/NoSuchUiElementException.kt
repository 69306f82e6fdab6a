/*
 * Raised when a UI element is missing; the message passes through unchanged.
 */
package unnamed

import java.util.NoSuchElementException

class NoSuchUiElementException(message: String?) : NoSuchElementException(message)
