package unnamed

import retrofit2.Response
import unnamed.ObservableResult as ApiResponse2

data class RequiredValueError<T>(val response: Response<T>) :
    ApiResponse2<T>() {
    /**
     * Read once at construction; Retrofit gives null for unsuccessful responses.
     */
    val body: T? = response.body()

    init {
        response.raw().request.url.toString()
    }
}
