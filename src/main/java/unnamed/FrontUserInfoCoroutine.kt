/*
 * Builds a new Retrofit client on every call, using the API base URL and a Moshi converter, then
 * suspends on the user-info request.
 */
package unnamed

import com.minolio.login.data.api.UserInfoApi
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

suspend fun requestUserInfoCoroutine(
    body: RequestBody?
) = Retrofit.Builder()
    .baseUrl(ServerUrls.apiUrl)
    .client(HttpClientFactory.createHttpClient(40))
    .addConverterFactory(MoshiConverterFactory.create(HttpClientFactory.createConverterFactory()))
    .build()
    .create(UserInfoApi::class.java)
    .getUserInfo(body)
