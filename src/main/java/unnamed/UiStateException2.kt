/*
 * Open exception whose constructors pass message and cause straight to Exception.
 */
package unnamed

open class UiStateException2 : Exception {
    constructor() : super()
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
