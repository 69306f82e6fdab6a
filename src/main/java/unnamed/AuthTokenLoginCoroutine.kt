/*
 * Builds a new Retrofit client for the member server on every call, with a client timeout of 40
 * and Moshi conversion. It then sends the device, app and push fields to the token API's
 * auto-login call and returns the raw Retrofit response without checking it.
 */
package unnamed

import com.minolio.login.data.api.TokenApi
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

suspend fun authTokenLogin(
    loginToken: String,
    deviceId: String,
    appVersion: String,
    osVersion: String,
    deviceModel: String,
    pushToken: String,
    osType: String,
): Response<MemberResponse<Token>> {
    val retrofit = Retrofit.Builder()
        .baseUrl(ServerUrls.memberUrl)
        .client(HttpClientFactory.createHttpClient(timeout = 40L))
        .addConverterFactory(MoshiConverterFactory.create(HttpClientFactory.createConverterFactory()))
        .build()
    val api = retrofit.create(TokenApi::class.java)

    // Arguments are passed by position, so this order must match the parameter order of
    // processAuto.
    return api.processAuto(loginToken, deviceId, appVersion, osVersion, deviceModel, pushToken, osType)
}
