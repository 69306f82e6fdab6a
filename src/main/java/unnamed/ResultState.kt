package unnamed

/**
 * Result of a repository call that the view models collect: the data on success, or an error
 * with the server's message (empty when there is none, "network" for a network failure).
 */
sealed class ResultState<out T> {

    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(val msg: String = "") : ResultState<Nothing>()

    companion object {
        @JvmStatic
        fun <T> success(data: T): ResultState<T> = Success(data)
    }
}
