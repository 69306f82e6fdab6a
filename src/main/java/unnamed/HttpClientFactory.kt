/*
 * Builds OkHttp clients and the Moshi instance for the network layer. Each client call assembles
 * logging, the shared interceptor and cookie jar, uniform timeouts, and an optional extra
 * interceptor from a settable provider.
 */
package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import unnamed.BaseCookieJar as AppCookieJar
import unnamed.DefaultInterceptor as CommonInterceptor

object HttpClientFactory {
    /**
     * Read each time a client is built, so it must be set before createHttpClient to take effect;
     * clients already built are unaffected.
     */
    var interceptorProvider: (() -> Interceptor?)? = null

    fun createHttpClient(timeout: Long): OkHttpClient {
        val logger = HttpLoggingInterceptor()
        // Bodies are logged only in debug builds; otherwise logging stays off.
        var level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
        if (AppConfig.DEBUG) {
            level = HttpLoggingInterceptor.Level.BODY
        }
        logger.level = level

        // Application interceptors run in the order added, so the logger sees the request before
        // CommonInterceptor changes it.
        val builder: OkHttpClient.Builder = OkHttpClient()
            .newBuilder()
            .addInterceptor(logger)
            .addInterceptor(CommonInterceptor())
            .cookieJar(AppCookieJar())

        // One value in seconds sets connect, read and write timeouts; in OkHttp 0 means no
        // timeout.
        val updateBuilder: OkHttpClient.Builder = builder
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)

        // A null provider or a null result adds nothing; otherwise this interceptor runs last.
        interceptorProvider?.invoke()?.let {
            updateBuilder.addInterceptor(it)
        }
        return updateBuilder.build()
    }

    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection.
     */
    fun createConverterFactory(): Moshi {
        val factory: Moshi  =  Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return factory
    }
}
