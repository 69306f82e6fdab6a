package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import retrofit2.Response

/**
 * Refreshes the login token. The parameters are named as RefreshTokenCollector passes them:
 * params is the echoBridge, onUpdateToken the PCID, onUpdateCookie the request time and
 * onRefreshError the login type.
 */
interface ProductRepository {
    suspend fun fetch(
        params: String,
        accessToken: String,
        refreshToken: String,
        onUpdateToken: String,
        onUpdateCookie: String,
        onRefreshError: String
    ): Response<MemberResponse<Token>>
}
