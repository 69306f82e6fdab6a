package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 토큰 로그인
 * Each collection sends one auto login request with the stored auth token and emits its result.
 */
class TokenLoginUseCase : LoginUseCase {

    private val repository = TokenLoginUseCaseImpl()

    override fun invoke(params: LoginUseCase.Params): Flow<ObservableResult<MemberResponse<Token>>> = flow {
        invokeTokenLogin(params, repository)
    }
}
