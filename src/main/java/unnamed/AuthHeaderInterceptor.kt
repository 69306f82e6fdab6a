/*
 * Stamps each outgoing OkHttp request with a KA header whose value comes from contextInfo, then
 * hands the rebuilt request on down the chain; addHeader appends rather than replaces, so any
 * existing KA header stays.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 모든 요청에 KA 헤더를 추가하는 인터셉터
 */
class AuthHeaderInterceptor(
    val contextInfo: RequestHeaderSource = ContextInfoProvider.getApplicationContextInfo()
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
            .newBuilder()
            .addHeader("KA", contextInfo.getKaHeader())
            .build()

        return chain.proceed(request)
    }
}
