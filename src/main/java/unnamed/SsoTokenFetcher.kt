/*
 * Requests an SSO token from the member server by building a Retrofit client with
 * HttpClientFactory.createHttpClient(40L) and a Moshi converter, then calling TokenApi.getSsoToken
 * with the given login values.
 */
package unnamed

import com.minolio.login.data.api.TokenApi
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

suspend fun fetchSsoToken(
    pcid: String,
    echoBridge: String,
    authToken: String,
    refreshToken: String,
    mobilAppNo: String,
    dvicMdlNm: String,
    loginType: String
): Response<MemberResponse<Token>> {
    // A new Retrofit instance and HTTP client are built on each call; nothing here is cached
    // between calls.
    val tokenApi = Retrofit.Builder()
        .baseUrl(ServerUrls.memberUrl)
        .client(HttpClientFactory.createHttpClient(40L))
        .addConverterFactory(MoshiConverterFactory.create(HttpClientFactory.createConverterFactory()))
        .build()
        .create(TokenApi::class.java)
    return tokenApi.getSsoToken(
        pcid, echoBridge, authToken, refreshToken, mobilAppNo, dvicMdlNm, loginType
    )
}
