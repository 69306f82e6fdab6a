/*
 * Sealed result type; its Success case carries a nullable string payload.
 */
package unnamed

sealed class DataState {
    class Success(val data: String?) : DataState()
}
