/*
 * Wraps a Retrofit Response as an ObservableResult, exposing its body and a response-printing
 * toString.
 */
package unnamed

import retrofit2.Response

data class MaintenanceResult<T>(
    val response: Response<T>
) : ObservableResult<T>() {
    init {
        // api url
        response.raw().request.url.toString()
    }

    // api response
    val body = response.body()

    override fun toString(): String {
        return "Maintenance(response=$response)"
    }
}
