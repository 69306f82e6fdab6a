/*
 * Wraps a Retrofit response as a failed result, copying its request URL, status code and error
 * body when built. Equality, hash and text depend only on the response.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * [response] the raw response from Retrofit.
 */
class NetError<T>(val response: Response<T>) : ObservableResult<T>() {
    val url: String = response.raw().request.url.toString()
    val code: Int = response.code()
    /**
     * Retrofit gives null here for a successful response.
     */
    val errorBody: ResponseBody? = response.errorBody()

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetError<*>) return false
        if (response != other.response) return false
        return true
    }

    final override fun hashCode(): Int {
        return response.hashCode()
    }

    final override fun toString(): String {
        return "NetError(response=$response)"
    }
}
