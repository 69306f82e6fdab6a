package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import unnamed.ObservableResult as ApiResponse

class LoginFlowUseCase(
    val loginUseCase: MemberLoginUseCase = RepositoryFlowUseCase2(),
    val userInfoUseCase: UserInfoInvoker = LoginCallback4(),
) : MemberLoginUseCase {
    /**
     * Login runs on each collection (see [IdPwdLoginFlow]). On success the user info results are
     * emitted first, then the login result; on failure only the login result is emitted.
     */
    override fun invoke(param: MemberLoginUseCase.LoginParams): Flow<ApiResponse<MemberResponse<Token>>> = flow {
        // The user info results share this collector, so it is widened to any result type.
        @Suppress("UNCHECKED_CAST")
        IdPwdLoginFlow(param, this@LoginFlowUseCase)(this as FlowCollector<ApiResponse<*>>)
    }
}
