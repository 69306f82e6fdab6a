package unnamed

/**
 * The state a [Resource] reports: data arrived, the request failed, or it is still running.
 */
enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
