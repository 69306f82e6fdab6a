package unnamed

/**
 * Result of a product-detail API call, which the repositories resume their continuations with:
 * the data on success, or a failure carrying the server message ("network" for a network
 * failure, empty when the server sent none).
 */
sealed class ApiResponse<out T> {

    /** A successful result. [Success] is its only kind, so a check may name either. */
    sealed class ResourceSuccess<out T>(val data: T) : ApiResponse<T>() {
        override fun toString(): String = "Success(data=$data)"
    }

    class Success<out T>(data: T) : ResourceSuccess<T>(data)

    class ResourceError<out T>(val msg: String) : ApiResponse<T>() {
        override fun toString(): String = "Error(msg=$msg)"
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T): ApiResponse<T> = Success(data)

        @JvmStatic
        fun <T> failure(msg: String = ""): ApiResponse<T> = ResourceError(msg)
    }
}
