/*
 * Adds an Authorization header of the form "KakaoAK <appKey>" to each outgoing OkHttp request
 * before passing it down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class KakaoAuthInterceptor(
    private val appKey: String = AppContextInfoProvider.applicationContextInfo.appKey
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        // addHeader appends, so an Authorization header already on the request stays alongside
        // this one.
        builder.addHeader("Authorization", "KakaoAK $appKey")
        val request = builder.build()
        return chain.proceed(request)
    }
}
