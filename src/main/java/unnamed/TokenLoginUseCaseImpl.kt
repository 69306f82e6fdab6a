package unnamed

import com.minolio.login.data.api.TokenApi
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Holds the repository that the token login use case sends its request through.
 */
class TokenLoginUseCaseImpl {

    val productRepository = TokenLoginRepository()

    class TokenLoginRepository {
        /**
         * Auto login with the stored auth token (processAuto). A new Retrofit instance is built per
         * call, so the member host in effect at that moment is used.
         */
        suspend fun login(
            authToken: String?,
            pcid: String?,
            reqDts: String?,
            echoBridge: String?,
            loginType: String?,
            dvicMdlNm: String?,
            retryCnt: String?
        ): Response<MemberResponse<Token>> {
            val tokenApi = Retrofit.Builder()
                .baseUrl(ServerUrls.memberUrl)
                .client(HttpClientFactory.createHttpClient(40L))
                .addConverterFactory(MoshiConverterFactory.create(HttpClientFactory.createConverterFactory()))
                .build()
                .create(TokenApi::class.java)
            return tokenApi.processAuto(authToken, pcid, reqDts, echoBridge, loginType, dvicMdlNm, retryCnt)
        }
    }
}
