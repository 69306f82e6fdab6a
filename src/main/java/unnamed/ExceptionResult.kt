package unnamed

import unnamed.ObservableResult as ApiResponse2

data class ExceptionResult<T>(
    val exception: Exception
) : ApiResponse2<T>() {

    /**
     * Read once at construction; null when the exception carries no message.
     */
    val localizedMessage: String? = exception.localizedMessage

    override fun toString(): String = "Exception(exception=$exception)"
}
