/*
 * Builds a Retrofit client for the member server on first use and passes each token refresh
 * straight to its TokenApi. Calls are forwarded with their arguments in the same order, and the
 * Retrofit response comes back unchanged.
 */
package unnamed

import com.minolio.login.data.api.TokenApi
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Sends the refresh through TokenApi on the member server.
 */
class DefaultRepository : ProductRepository {

    /**
     * Built once per repository instance, on the first fetch, and then reused. Kotlin's default
     * lazy is synchronized, so two first calls at the same time still build a single client.
     */
    private val tokenApi: TokenApi by lazy {
        Retrofit.Builder()
            .baseUrl(ServerUrls.memberUrl)
            .client(HttpClientFactory.createHttpClient(40L))
            .addConverterFactory(MoshiConverterFactory.create(HttpClientFactory.createConverterFactory()))
            .build()
            .create(TokenApi::class.java)
    }

    /**
     * Returns the Retrofit Response as it is, so an HTTP error status reaches the caller inside it
     * and is not thrown.
     */
    override suspend fun fetch(
        params: String,
        accessToken: String,
        refreshToken: String,
        onUpdateToken: String,
        onUpdateCookie: String,
        onRefreshError: String
    ): Response<MemberResponse<Token>> =
        tokenApi.refreshToken(params, accessToken, refreshToken, onUpdateToken, onUpdateCookie, onRefreshError)
}
