package unnamed

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LoginFlowInvoker: ResponseMapper {
    val ssoTokenUseCase: MemberLoginApi = RepositoryFlowUseCase()
    val tokenLoginUseCase: LoginUseCase = TokenLoginUseCase()
    val userInfoUseCase: UserInfoInvoker = LoginCallback4()

    /**
     * Only the SSO token flow is emitted.
     */
    override operator fun invoke(params: MemberLoginApi.Params) = flow {
        emitAll(ssoTokenUseCase(params))
    }

}
