/*
 * Adapts Retrofit's Callback into one onComplete(model, error) call: a response with a body passes
 * the model, while a missing body or a transport failure passes an error. translateError turns an
 * HttpException into a ResponseError parsed from the JSON error body, and logging switches SdkLog
 * output of models and errors.
 */
package unnamed

import com.kakao.sdk.common.util.SdkLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class ResultCallback<T>(val logging: Boolean = true) : Callback<T> {
    companion object {
        fun translateError(t: Throwable): Throwable {
            return try {
                when (t) {
                    is HttpException -> {
                        // The !! and both decodes throw on a missing or malformed body; the catch
                        // below then returns that exception instead of the HttpException.
                        val errorBody = t.response()?.errorBody()?.string()!!
                        val errorResponse = Server.json.decodeFromString<ErrorResponse>(errorBody)
                        // ErrorCause is decoded from the string form of the error code, falling
                        // back to Unknown when that decodes to null.
                        ResponseError(
                            t.code(),
                            Server.json.decodeFromString<ErrorCause?>(errorResponse.code.toString())
                                ?: ErrorCause.Unknown,
                            errorResponse
                        )
                    }

                    else ->
                        getOrigin(t)
                }
            } catch (e: Throwable) {
                e
            }
        }
    }

    abstract fun onComplete(model: T?, error: Throwable?)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val model = response.body()
        // Retrofit gives a null body for non-2xx responses, so those are routed through onFailure
        // to get the same logging and getOrigin handling.
        if (model == null) {
            onFailure(call, translateError(HttpException(response)))
            return
        }
        if (logging) SdkLog.i(model)
        onComplete(model, null)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        val origin = getOrigin(t)
        if (logging) SdkLog.e(origin)
        onComplete(null, origin)
    }
}
