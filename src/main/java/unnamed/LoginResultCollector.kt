/*
 * Receives the ID/password login result and, on success, saves whether the login was biometric. It
 * then collects the user-info use case into the same downstream before it forwards the login
 * result itself.
 */
package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import kotlinx.coroutines.flow.FlowCollector

internal class LoginResultCollector(
    private val loginParams: MemberLoginUseCase.LoginParams,
    private val useCase: LoginFlowUseCase,
    private val downstream: FlowCollector<ObservableResult<*>>
) : FlowCollector<ObservableResult<MemberResponse<Token>>> {
    override suspend fun emit(idPwdResult: ObservableResult<MemberResponse<Token>>) {
        emitResult(idPwdResult)
    }
    private suspend fun emitResult(idPwdResult: ObservableResult<MemberResponse<Token>>) {
        if (idPwdResult is ObservableResult.ResultSuccess) {
            // Only loginType "BIO" turns on useBioLogin, and any other value, null included, turns
            // it off.
            AuthPrefs.useBioLogin =
                when (loginParams.loginType) {
                    "BIO" -> true
                    else -> false
                }

            // 2. 사용자 정보 요청
            useCase.userInfoUseCase(UserInfoInvoker.Params()).collect(
                ResultForwarder(
                    downstream
                )
            )
        }
        // Non-success results skip the block above and are forwarded at once.
        downstream.emit(idPwdResult)
    }
}
