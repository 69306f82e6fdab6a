/*
 * Models a data load as a success, error or loading state, each with a nullable payload.
 */
package unnamed

sealed interface DataState2<T> {
    data class Success<T>(val data: T?) : DataState2<T>
    data class Error<T>(val exception: UiStateException2?) : DataState2<T>
    data class Loading<T>(val isLoading: Boolean?) : DataState2<T>
}
