/*
 * An open InvalidInputException subtype that takes only a message and can be subclassed.
 */
package unnamed

open class MessageException3(message: String) : InvalidInputException(message)
