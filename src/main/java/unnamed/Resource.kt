/*
 * Tags a value as success, error or loading. Only Loading sets isLoading, and only Success and
 * Error carry data.
 */
package unnamed

sealed class Resource<out T>(
    val status: ResourceStatus,
    val data: T?,
    val isLoading: Boolean?
) {
    data class Success<R>(val _data: R?) : Resource<R>(ResourceStatus.SUCCESS, _data, null)
    data class Error<R>(val _data: R?) : Resource<R>(ResourceStatus.ERROR, _data, null)
    data class Loading<R>(val _isLoading: Boolean) : Resource<R>(ResourceStatus.LOADING, null, _isLoading)
}
