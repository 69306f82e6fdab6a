/*
 * Unchecked exception whose constructors pass an optional message and cause on to
 * RuntimeException.
 */
package unnamed

class ReviewException : RuntimeException {
    constructor()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
