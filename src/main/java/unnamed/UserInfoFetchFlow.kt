/*
 * Uploads the request body from the params through the repository's uploader, parses the call into
 * an ApiResponse, and emits that one result to the collector.
 */
package unnamed

import unnamed.ObservableResult as ApiResponse

class UserInfoFetchFlow(private val requestParams: UserInfoInvoker.Params,
                        private val repository: LoginCallback4) {
    suspend fun invoke(
        collector: ci6<ApiResponse<UserLoginInfo?>?>
    ) {
        val paramsMap = requestParams.body
        val loginCallback4 = repository as LoginCallback4
        val userLoginInfoCall = loginCallback4.uploader.upload(paramsMap)

        val result = ApiResponse.parseResponse(userLoginInfoCall)

        collector.emit(result)
    }
}
