package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RepositoryFlowUseCase :
    MemberLoginApi {

    /**
     * Requests the SSO token once per collection and emits the parsed reply. retryCnt is not part
     * of this request.
     */
    override fun invoke(params: MemberLoginApi.Params): Flow<ObservableResult<out MemberResponse<Token>>> = flow {
        val response = fetchSsoToken(
            params.pcid, params.echoBridge, params.authToken, params.refreshToken,
            params.mobilAppNo, params.dvicMdlNm, params.loginType,
        )
        emit(ObservableResult.parseResponse(response))
    }
}
