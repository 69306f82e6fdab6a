/*
 * An open ClassCastException subtype, built with or without a message.
 */
package unnamed

open class InvalidCastException : ClassCastException {
    constructor() : super()
    constructor(message: String?) : super(message)
}
