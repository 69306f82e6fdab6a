package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginFlowUseCase(
    private val idPwdLoginUseCase: MemberLoginUseCase = RepositoryFlowUseCase2(),
    private val userInfoUseCase: UserInfoInvoker = LoginCallback4(),
) : FlowUseCase<MemberLoginUseCase.LoginParams, MemberInfo> {
    /**
     * Login runs on each collection, and user info is set up only on success, before the emit. A
     * failure is rethrown to the collector and nothing is emitted.
     */
    override fun invoke(loginParams: MemberLoginUseCase.LoginParams): Flow<MemberInfo> = flow {
        idPwdLoginUseCase(loginParams)
            .onSuccess { userInfoUseCase.initLoginInfo(it.memberInfo) }
            .fold(
                onSuccess = { emit(it.memberInfo) },
                onFailure = { throw it })
    }
}
