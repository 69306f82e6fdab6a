/*
 * Failure result carrying an exception, with its localized message captured at construction.
 */
package unnamed


data class ExceptionResult<T>(
    val exception: Exception
) : ObservableResult<T>() {

    val localizedMessage: String? = exception.localizedMessage

    override fun toString(): String = "Exception(exception=$exception)"
}
