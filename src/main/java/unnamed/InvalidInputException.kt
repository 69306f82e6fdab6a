/*
 * A subtype of IllegalArgumentException that is open for extension and exposes all four standard
 * constructor forms.
 */
package unnamed

open class InvalidInputException : IllegalArgumentException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
