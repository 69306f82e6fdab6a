/*
 * Attaches the stored access token to each request, and retries once with a newer token when the
 * server reports InvalidToken. The response body is read into a string and rebuilt, so the error
 * can be parsed while callers still receive a readable body. A failed response is decoded twice,
 * first as ErrorModel and then its code as ErrorException. If either decode fails, the response is
 * returned unchanged. Token refresh runs while holding a lock on this interceptor.
 */
package unnamed

import com.kakao.sdk.auth.AuthApiManager
import com.kakao.sdk.auth.TokenManagerProvider
import java.io.IOException
import kotlinx.serialization.decodeFromString
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class TokenRefreshInterceptor(
    private val tokenManagerProvider: TokenManagerProvider = TokenManagerProvider.instance,
    private val manager: AuthApiManager = AuthApiManager.instance
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Throws before anything is sent when no token is stored or it cannot be attached to the
        // request.
        val accessToken = tokenManagerProvider.manager.getToken()?.accessToken
            ?: throw ThrowableWrapperException(ClientError(ErrorCode.TokenNotFound))
        val authenticatedRequest =
            originalRequest.withAccessToken(accessToken) ?: throw ThrowableWrapperException(
                ClientError(ErrorCode.TokenNotFound)
            )
        val originalResponse0 = chain.proceed(authenticatedRequest)
        val bodyString = originalResponse0.body?.string()

        // Reading the body consumes it, so the response is rebuilt with a new body made from the
        // same string and content type.
        val originalResponse = originalResponse0.newBuilder()
            .body(bodyString?.toResponseBody(originalResponse0.body?.contentType()))
            .build()
        bodyString?.toResponseBody(originalResponse0.body?.contentType())

        // 성공
        if (originalResponse.isSuccessful) {
            return originalResponse
        }

        // 콘텐츠 null
        if (bodyString == null) {
            return originalResponse
        }

        val errorModel = runCatching {
            JsonProvider.json.decodeFromString<ErrorModel>(bodyString)
        }.getOrElse { return originalResponse }
        val errorException = runCatching {
            JsonProvider.json.decodeFromString<ErrorException>(errorModel.code.toString())
        }.getOrElse { return originalResponse }
        val error = ApiError(originalResponse.code, errorException, errorModel)

        return if (error.reason == ErrorException.InvalidToken) {
            synchronized(this) {
                // The token is read again inside the lock. If another request has already replaced
                // it, that newer token is reused instead of refreshing twice. A refresh failure is
                // thrown wrapped in ThrowableWrapperException.
                val tokenAfterAwait = tokenManagerProvider.manager.getToken()
                    ?: return originalResponse

                val newAccessToken =
                    if (tokenAfterAwait.accessToken != accessToken) {
                        tokenAfterAwait.accessToken
                    } else {
                        runCatching {
                            manager.refreshToken(tokenAfterAwait).accessToken
                        }.getOrElse { throwable ->
                            throw ThrowableWrapperException(throwable)
                        }
                    }
                // 권한 체크 호출일 때에는 retry 하지 않음
                if(authenticatedRequest.url.toString().contains("/v1/user/check_access_token").not()) {
                    val tokenRefreshedResponse = chain.proceed(
                        authenticatedRequest.withAccessToken(newAccessToken)
                    )
                    tokenRefreshedResponse
                } else {
                    originalResponse
                }

            }
        } else {
            originalResponse
        }
    }

}
