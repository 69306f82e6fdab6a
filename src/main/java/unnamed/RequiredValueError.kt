/*
 * Carries a Retrofit response as an ObservableResult, along with its parsed body.
 */
package unnamed

import retrofit2.Response

data class RequiredValueError<T>(val response: Response<T>) :
    ObservableResult<T>() {
    val body: T? = response.body()

    init {
        response.raw().request.url.toString()
    }
}
