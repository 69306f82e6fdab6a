package unnamed

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LoginFlowInvoker: ResponseMapper {
    private val ssoTokenUseCase: MemberLoginApi = RepositoryFlowUseCase()
    private val tokenLoginUseCase: TokenLoginContract = TokenLoginUseCase()
    private val userInfoUseCase: UserInfoContract = LoginCallback4()

    /**
     * A query that is not MemberLoginApi.Params throws ClassCastException. Only the SSO token flow
     * is emitted.
     */
    override operator fun invoke(query: Any) = (query as MemberLoginApi.Params).let { params ->
        flow {
            emitAll(ssoTokenUseCase(params))
        }
    }

}
