/*
 * Sorts Retrofit responses into result kinds and hands each kind to a RequestCallback3.
 * parseResponse first lets LoginState2.checkResponse claim the response. Otherwise createResponse
 * classifies it by HTTP success and by the IResponse body's flags into success, maintenance,
 * result error or network error, and turns any exception into ExceptionResult. dispatchResult then
 * matches the kind and calls onSuccess, onFailure with a LoginFailureType, onNetworkError or
 * onException. Each step logs the request URL.
 */
package unnamed

import com.minolio.login.data.entity.IResponse
import com.minolio.login.infrastructure.enums.LoginFailureType as ErrorType
import retrofit2.Response
import unnamed.SsgLogger as AppLogger

abstract class ObservableResult<out T>() {

   class ResultSuccess<T>(val response : Response<T>) : ObservableResult<T>() {
       /**
        * The url and the body are read once, when the result is built.
        */
       val url = response.raw().request.url.toString()
       val body: T? = response.body()

       override fun equals(other: Any?): Boolean {
           if (this === other) return true
           if (other !is ResultSuccess<*>) return false

           // Equality and hashCode rest on the wrapped response alone.
           if (response != other.response) return false

           return true
       }

       override fun hashCode(): Int {
           return response.hashCode()
       }

       override fun toString(): String {
           return "ResultSuccess(response=$response)"
       }

   }

    companion object ApiResponseUtil {

        @JvmStatic
        fun <T> createResponse(response: Response<T>): ObservableResult<T> {
            // The try covers the cast as well. A successful response whose body is null or is not
            // an IResponse throws at the cast and becomes an ExceptionResult.
            return try {

                val apiResponse = if (response.isSuccessful) {
                    val body = response.body() as IResponse
                    // The success flag is checked first, so a body that reports both success and
                    // maintenance counts as a success.
                    if (body.isResultSuccess) {
                        AppLogger.i(msg = "+++++++ ResultSuccess " + response.raw().request.url + " ")
                        ResultSuccess (response)
                    } else if (body.isResultMaintenance) {
                        AppLogger.e(msg = "+++++++ Failure >> Maintenance " + response.raw().request.url + " ")
                        MaintenanceResult(response)
                    } else {
                        AppLogger.e(
                            msg = "+++++++ Failure >> ResultError [" + "code : " + body.resultCode + ", " + "msg : " + body.resultMsg + "] " + response.raw().request.url + " ")
                        ResultError(response)
                    }
                } else {
                    // For a non-2xx status the body is never inspected; the HTTP code and message
                    // only go to the log.
                    AppLogger.e(msg = "+++++++ Failure >> NetError [" + "code : " + response.code() + ", " + "msg : " + response.message() + "] " + response.raw().request.url + " ")
                    NetError(response)
                }
                apiResponse
            } catch (e: Exception) {
                AppLogger.d(msg = "+++++++ Exception " + response.raw().request.url + " ")
                ExceptionResult(e)
            }
        }

        @JvmStatic
        fun <T> createMaintenanceResponse(response: Response<T>): ResponseMismatch<T> {
            AppLogger.e(msg = "Failure Maintenance " + response.raw().request.url + " ")
            return ResponseMismatch(response)
        }

        @JvmStatic
        fun <T> createRequiredValueError(response: Response<T>): RequiredValueError<T> {
            AppLogger.e(msg = "Required Value Null Error " + response.raw().request.url + " ")
            return RequiredValueError(response)
        }

        @JvmStatic
        fun <T> parseResponse(response: Response<T>): ObservableResult<T> {

            // A non-null result from checkResponse takes priority; createResponse runs only when
            // it returns null.
            val apiResponse: ObservableResult<T>? = LoginState2.checkResponse(response)

            return apiResponse ?: ApiResponseUtil.createResponse(response)
        }

        /**
         * The callback's type argument is the body type its caller expects; bodies are handed
         * over unchecked.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> dispatchResult(apiResponse: ObservableResult<*>?, callback: RequestCallback3<T>?) {
            // An event delivered without content has nothing to dispatch.
            if (apiResponse == null) {
                return
            } else if (apiResponse is ResultSuccess<*>) {
                // 성공 시 처리
                val url = apiResponse.url
                AppLogger.i(msg = "[LoginApiCallback] onSuccess $url")

                // With a null callback nothing is delivered, but the result is still logged.
                callback?.onSuccess(url, apiResponse.body as T?)
            } else if (apiResponse is MaintenanceResult<*>) {
                // 점검 처리
                val url = apiResponse.response.raw().request.url.toString()
                AppLogger.e(msg = "[LoginApiCallback] Maintenance $url")

                callback?.onFailure(url, ErrorType.Maintenance, apiResponse.body as T?)
            } else if (apiResponse is ResultError<*>) {
                // Failure 처리
                val url = apiResponse.response.raw().request.url.toString()
                val body = apiResponse.body
                // Falls back to an empty code when the body is not an IResponse or has no result
                // code.
                val resultCode = (if (body is IResponse) body.resultCode else null) ?: ""
                AppLogger.e(msg = "[LoginApiCallback] ResultError $url, code = $resultCode")

                callback?.onFailure(url, ErrorType.ResultError, apiResponse.body as T?)
            } else if (apiResponse is ResponseMismatch<*>) {
                // EchoBridge MissMatch 처리
                val url = apiResponse.response.raw().request.url.toString()
                AppLogger.e(msg = "+++++++ [LoginApiCallback] EchoBridgeMissMatch $url")

                callback?.onFailure(url, ErrorType.EchoBridgeMissMatch, apiResponse.body as T?)
            } else if (apiResponse is RequiredValueError<*>) {
                // 필수 값 누락 처리
                val url = apiResponse.response.raw().request.url.toString()
                AppLogger.e(msg = "+++++++ [LoginApiCallback] RequiredValueError $url")

                callback?.onFailure(url, ErrorType.RequiredValueError, apiResponse.body as T?)
            } else if (apiResponse is NetError<*>) {
                // 네트워크 에러 처리
                val url = apiResponse.response.raw().request.url.toString()
                val statusCode = apiResponse.code
                val errorBody = apiResponse.errorBody
                // string() reads the error body to the end and closes it, so it can be read only
                // once.
                val errorBodyString = errorBody?.string()
                AppLogger.e(msg = "[LoginApiCallback] NetError $url, errorMsg = $errorBodyString")

                callback?.onNetworkError(url, statusCode, errorBodyString)
            } else if (apiResponse is ExceptionResult<*>) {
                // 기타 예외 처리
                AppLogger.e(msg = "[LoginApiCallback] Exception " + apiResponse.exception)

                // Only the exception's message is passed on, and it may be null.
                callback?.onException(apiResponse.exception.message)
            } else {
                // Any other ObservableResult subclass reaching this point makes dispatchResult
                // throw.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
