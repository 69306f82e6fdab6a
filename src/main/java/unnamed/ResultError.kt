/*
 * Wraps a failed Retrofit response as an API result and captures its request URL and body at
 * construction.
 */
package unnamed

import retrofit2.Response
import unnamed.ObservableResult as ApiResponse

class ResultError<T>(response: Response<T>) : ApiResponse<T>() {
    val response = response
    val url = response.raw().request.url.toString()
    val body = response.body()

    /**
     * Equality and hash depend only on the wrapped response, so url and body are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultError<*>) return false
        if (response != other.response) return false
        return true
    }

    override fun hashCode(): Int {
        return response.hashCode()
    }

    override fun toString(): String {
        return "ResultError(response=$response)"
    }
}
