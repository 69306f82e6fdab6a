/*
 * Runs one token fetch with the auto-login parameters and emits a single result to the given flow
 * collector. ObservableResult.parseResponse wraps the repository response. On success,
 * SsoLoginHelper applies the new token and then checks required values. On ResultError,
 * LoginTokenBroadcaster.removeToken is called. Unless a call throws, exactly one value is emitted.
 */
package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenCollector(
    private val requestInput: FlowInteractor.AutoLoginParams,
    private val useCase: ProductCarouselInvoker,
) {
    suspend operator fun invoke(collector: FlowCollector<ObservableResult<MemberResponse<Token>>>) {
        var result = ObservableResult.parseResponse(
            useCase.repository.fetch(
                params = requestInput.echoBridge,
                accessToken = requestInput.accessToken,
                refreshToken = requestInput.refreshToken,
                onUpdateToken = requestInput.pcid,
                onUpdateCookie = requestInput.sendDt,
                onRefreshError = requestInput.loginType,
            )
        )

        if (result is ObservableResult.ResultSuccess) {
            // 현재 요청에서 받은 신규 토큰 적용
            result = SsoLoginHelper.updateToken(result, requestInput.echoBridge)
            // 필수 값 체크
            result = if (result is ObservableResult.ResultSuccess) {
                SsoLoginHelper.checkRequiredValue(result)
            } else {
                result
            }
        } else if (result is ResultError) {
            // 오류 응답 시 토큰 제거
            LoginTokenBroadcaster.removeToken()
        }

        collector.emit(result)
    }
}
