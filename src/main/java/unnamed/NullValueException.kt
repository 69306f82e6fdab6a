/*
 * An open NullPointerException subclass that takes an optional message.
 */
package unnamed

open class NullValueException : NullPointerException {
    constructor(): super()
    constructor(message: String?): super(message)
}
