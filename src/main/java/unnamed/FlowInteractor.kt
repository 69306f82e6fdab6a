/*
 * Declares a callable use case that takes the stored login values and returns a flow of results,
 * each carrying a member response with a token.
 */
package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import kotlinx.coroutines.flow.Flow

/**
 * 저장된 토큰으로 토큰 갱신을 요청하는 Flow
 */
interface FlowInteractor {

    /**
     * Both the member response and the token inside it are nullable, so collectors must handle
     * either being absent.
     */
    operator fun invoke(params: AutoLoginParams): Flow<ObservableResult<MemberResponse<Token?>?>>

    /**
     * 자동(토큰) 로그인 요청값
     */
    data class AutoLoginParams(
        val echoBridge: String,
        val accessToken: String,
        val refreshToken: String,
        val pcid: String,
        val sendDt: String,
        val loginType: String,
        val retryCnt: String? = null
    )
}
