/*
 * Refreshes a token by building a Retrofit client for the member server and passing the caller's
 * credentials and device details to TokenApi.refreshToken.
 */
package unnamed

import com.minolio.login.data.api.TokenApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Token Refresh 를 위한 coroutine
 */
suspend fun refreshTokenCoroutine(
        userId: String,
        accessToken: String,
        refreshToken: String,
        deviceId: String,
        appVersion: String,
        osType: String
): Any {
    // A fresh client is built on each call, and the result is returned as Any.
    return Retrofit.Builder()
        .baseUrl(ServerUrls.memberUrl)
        .client(HttpClientFactory.createHttpClient(40L))
        .addConverterFactory(MoshiConverterFactory.create(HttpClientFactory.createConverterFactory()))
        .build()
        .create(TokenApi::class.java)
        .refreshToken(userId, accessToken, refreshToken, deviceId, appVersion, osType)
}
