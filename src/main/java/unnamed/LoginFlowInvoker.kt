package unnamed

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LoginFlowInvoker: ResponseMapper {
    private val ssoTokenUseCase: MemberLoginApi = RepositoryFlowUseCase()
    private val tokenLoginUseCase: TokenLoginContract = TokenLoginUseCase()
    private val userInfoUseCase: UserInfoContract = LoginCallback4()

    /**
     * Only the SSO token flow is emitted.
     */
    override operator fun invoke(params: MemberLoginApi.Params) = flow {
        emitAll(ssoTokenUseCase(params))
    }

}
