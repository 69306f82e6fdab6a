/*
 * Calls login with the request's fields, parses the response and emits exactly one result. On
 * success, a returned echoBridge that differs from the one sent clears the stored token and turns
 * the result into a maintenance response. On error, the token is cleared unless the body asks for
 * a token refresh.
 */
package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token

import kotlinx.coroutines.flow.FlowCollector

/**
 * 토큰 로그인
 */
suspend fun FlowCollector<ObservableResult<MemberResponse<Token>>>.invokeTokenLogin(
    request: LoginUseCase.Params,
    repository: TokenLoginUseCaseImpl
) {
    val response = repository.productRepository.login(
        request.authToken,
        request.pcid,
        request.reqDts,
        request.echoBridge,
        request.loginType,
        request.dvicMdlNm,
        request.retryCnt
    )
    var result = ObservableResult.parseResponse(response)
    if (result is ObservableResult.ResultSuccess) {
        // echoBridge 값이 다를경우 에러 처리
        val body = result.body as MemberResponse?
        val token = body?.result as Token?
        val echoBridge = token?.echoBridge
        if (request.echoBridge != echoBridge) {
            LoginTokenBroadcaster.removeToken()
            SsgLogger.error("ERROR : echoBridge 검증 실패")
            result = ObservableResult.createMaintenanceResponse(result.response)
        }
    } else if (result is ResultError) {
        val body = result.body as? MemberResponse
        // A body that is null or not a MemberResponse gives a null action here, so the token is
        // cleared then too.
        if (body?.action != "TOKEN_REFRESH") {
            LoginTokenBroadcaster.removeToken()
        }
    }
    emit(result)
}
