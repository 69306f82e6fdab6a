/*
 * An OkHttp interceptor that buffers each response body as a string and rebuilds the response
 * around it, since a body can be read only once. For an unsuccessful response it decodes the body
 * as ErrorResponse and its code as ErrorCode. On InsufficientScope with required scopes, it blocks
 * the calling thread while it gets an agt, runs account authorization for those scopes with a code
 * verifier and issues a new access token. It then retries the request with that token. A failure
 * from that chain is rethrown wrapped in ExceptionWrapper.
 */
package unnamed

import com.kakao.sdk.auth.AuthApiClient
import com.kakao.sdk.auth.AuthCodeClient
import java.io.IOException
import java.util.concurrent.CountDownLatch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class TokenRefreshInterceptor(
    private val contextInfo: ContextInfo = ApplicationInfo.applicationContextInfo
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        // Calling string() consumes the body, so the response is rebuilt below with a fresh body
        // from the same text and content type.
        val bodyString = body?.string()
        val newResponse = response.newBuilder().body(
            bodyString?.toResponseBody(body?.contentType())
        ).build()
        val newResponseBody = bodyString?.toResponseBody(body?.contentType())
        if (!newResponse.isSuccessful) {
            // A body that is not valid ErrorResponse JSON makes decodeFromString throw here.
            val errorResponse = bodyString?.let { body ->
                KakaoJson.json.decodeFromString(ErrorResponse.serializer(), body)
            }
            val errorInfo = errorResponse?.let { error ->
                KakaoJson.json.decodeFromString(ErrorCode.serializer(), error.code.toString())
            }

            errorInfo?.also { reason ->
                val apiErrorInfo = ApiErrorInfo(
                    statusCode = newResponse.code,
                    reason = reason,
                    response = errorResponse!!
                )
                val requiredScopes = apiErrorInfo.response.requiredScopes
                if (apiErrorInfo.reason == ErrorCode.InsufficientScope) {
                    if (!requiredScopes.isNullOrEmpty()) {
                        var tokenInfo: TokenInfo? = null
                        var error: Throwable? = null
                        // Blocks until the scope re-consent and token issue flow finishes.
                        val latch = CountDownLatch(1)

                        // Each failure path and the token-issue callback count the latch down
                        // once, which releases the await below.
                        AuthApiClient.instance.agt { agtToken: String?, agtError: Throwable? ->
                            if (agtError != null) {
                                error = agtError
                                latch.countDown()
                            } else {
                                // The same verifier goes to both authorization and token issue,
                                // pairing the two requests.
                                val codeVerifier = AuthCodeClient.codeVerifier()

                                AuthCodeClient.instance.authorizeWithKakaoAccount(
                                    context = contextInfo.applicationContext,
                                    scopes = requiredScopes,
                                    agt = agtToken,
                                    codeVerifier = codeVerifier
                                ) { reqAccessToken: String?, serverError: Throwable? ->
                                    if (serverError != null) {
                                        error = serverError
                                        latch.countDown()
                                    } else {
                                        AuthApiClient.instance.issueAccessToken(reqAccessToken!!, codeVerifier) { issueAccessToken: TokenInfo?, issueError: Throwable? ->
                                            tokenInfo = issueAccessToken
                                            error = issueError
                                            latch.countDown()
                                        }
                                    }
                                }
                            }
                        }
                        // Blocks the OkHttp call thread until a callback releases the latch, with
                        // no timeout.
                        latch.await()

                        // Retries the original request once with the new token and returns that
                        // response as is, without running the error handling above on it.
                        tokenInfo?.accessToken?.run {
                            chain.proceed(newResponse.request.withAccessToken(this))?.run {
                                return this
                            }
                        }

                        // Reached when no token was issued; error holds the failure reported by
                        // the last callback.
                        throw ExceptionWrapper(error!!)
                    } else {
                        // InsufficientScope without required scopes cannot be re-consented, so it
                        // becomes an Unknown error that keeps the original scope lists.
                        throw ExceptionWrapper(
                            ApiErrorInfo(
                                statusCode = apiErrorInfo.statusCode,
                                reason = ErrorCode.Unknown,
                                response = ErrorResponse(ErrorCode.Unknown.errorCode, "requiredScopes not exist", requiredScopes = apiErrorInfo.response.requiredScopes, allowedScopes = apiErrorInfo.response.allowedScopes)
                            )
                        )
                    }
                }
            }
        }
        // Successful responses, undecodable errors and other error codes all return the rebuilt
        // response with the buffered body.
        return newResponse
    }
}
