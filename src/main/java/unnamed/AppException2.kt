/*
 * Unchecked exception base class that offers the four standard RuntimeException constructor forms.
 */
package unnamed

open class AppException2 : RuntimeException {
	constructor() : super()
	constructor(message: String?) : super(message)
	constructor(message: String?, cause: Throwable?) : super(message, cause)
	constructor(cause: Throwable?) : super(cause)
}
