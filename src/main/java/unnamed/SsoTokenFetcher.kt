package unnamed

import com.minolio.login.data.api.TokenApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

suspend fun fetchSsoToken(
    ssoId: String,
    ssoKey: String,
    httpStatusCode: String,
    errorMessage: String,
    httpMethod: String,
    requestUrl: String,
    transactionId: String
): String {
    // Each call builds a new Retrofit instance and HTTP client; nothing is reused between calls.
    val tokenApi = Retrofit.Builder()
        .baseUrl(ServerUrls.memberUrl)
        .client(HttpClientFactory.createHttpClient(40L))
        .addConverterFactory(MoshiConverterFactory.create(HttpClientFactory.createConverterFactory()))
        .build()
        .create(TokenApi::class.java)
    return tokenApi.getSsoToken(
        ssoId, ssoKey, httpStatusCode, errorMessage, httpMethod, requestUrl, transactionId
    )
}
