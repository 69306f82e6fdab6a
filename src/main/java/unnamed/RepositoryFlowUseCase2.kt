package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Usecase 구현은 리포지토리에 있는 함수를 사용한다.
 */
class RepositoryFlowUseCase2 : MemberLoginUseCase {

    private val repository: ProductRemoteSource = MemberRepositoryImpl()

    /**
     * The repository's seven-field request is the id/password login; its reply is parsed once per
     * collection, and a successful one stores the issued tokens.
     */
    override fun invoke(param: MemberLoginUseCase.LoginParams) = flow {
        @Suppress("UNCHECKED_CAST")
        val response = repository.submitOrder(
            param.certCode, param.echoBridge, param.id, param.pwd, param.loginType, param.dvicMdlNm, param.pcid,
        ) as Response<MemberResponse<Token>>
        val result = ObservableResult.parseResponse(response)
        emit(if (result is ObservableResult.ResultSuccess) SsoLoginHelper.updateToken(result, param.echoBridge) else result)
    }
}
