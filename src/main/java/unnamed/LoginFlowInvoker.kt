package unnamed

import kotlinx.coroutines.flow.flow

class LoginFlowInvoker: ResponseMapper {
    val ssoTokenUseCase: MemberLoginApi = RepositoryFlowUseCase()
    val tokenLoginUseCase: LoginUseCase = TokenLoginUseCase()
    val userInfoUseCase: UserInfoInvoker = LoginCallback4()

    /**
     * The SSO token, then the token login and the user info (see [OneTouchLoginSendBoxFlow]).
     */
    override operator fun invoke(params: MemberLoginApi.Params) = flow<ObservableResult<*>> {
        OneTouchLoginSendBoxFlow(params, this@LoginFlowInvoker)(this)
    }

}
