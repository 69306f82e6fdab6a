/*
 * Wraps a Retrofit response as an observable result and exposes its body. Equality and hash code
 * depend only on the wrapped response.
 */
package unnamed

import retrofit2.Response

class ResponseMismatch<T>(val response: Response<T>) : ObservableResult<T>() {

    init {
        response.raw().request.url.toString()
    }

    /**
     * The body is read once at construction. Retrofit returns null here for unsuccessful
     * responses.
     */
    val body: T? = response.body()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseMismatch<*>) return false

        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        return response.hashCode()
    }

    override fun toString(): String {
        return "EchoBridgeMissMatch(response=${response})"
    }


}
