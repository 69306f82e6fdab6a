package unnamed

/**
 * One step of a loading flow as the view models collect it: the loaded [Success.data], a
 * [Loading] flag, or the [Failure.exception] that ended the load.
 */
sealed class FlowResult<out T> {

    class Success<out T>(val data: T) : FlowResult<T>()

    class Loading<out T>(private val isLoading: Boolean?) : FlowResult<T>() {
        /** Whether the load is in progress; a missing flag counts as not loading. */
        fun get(): Boolean = isLoading == true
    }

    class Failure<out T>(val exception: Throwable) : FlowResult<T>()
}
