/*
 * Runs a one-touch login chain of SSO token, then token login, then user info, and sends each
 * step's result to the collector. Each nested result is emitted before its enclosing one, so on
 * full success the collector sees user info, then login, then SSO token. A step that does not
 * succeed still emits its own result but starts no later step.
 */
package unnamed

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SsgLogger as AppLogger

class OneTouchLoginSendBoxFlow(
    private val requestParam: MemberLoginApi.Params,
    private val service: LoginFlowInvoker
) {
    suspend operator fun invoke(collector: FlowCollector<ObservableResult<*>>) {
        service.ssoTokenUseCase(requestParam).collect { ssoTokenResult ->
            if (ssoTokenResult is ObservableResult.ResultSuccess) {
                // A missing auth token or pcid becomes an empty string, and the timestamp is the
                // current time to the second in a fixed 14-digit pattern.
                var parameters = LoginUseCase.Params(
                    ssoTokenResult.body?.result?.authToken ?: "",
                    AuthPrefs.pcid ?: "",
                    SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(Date(System.currentTimeMillis())) ?: "",
                    requestParam.echoBridge,
                    requestParam.loginType,
                    Build.MODEL,
                    requestParam.retryCnt
                )
                service.tokenLoginUseCase(parameters).collect { loginResult ->
                    if (loginResult is ObservableResult.ResultSuccess) {
                        service.userInfoUseCase(UserInfoInvoker.Params()).collect { userInfoResult ->
                            AppLogger.info("JDOE_CHECK : userInfoResult")
                            collector.emit(userInfoResult)
                        }
                    }
                    AppLogger.info("JDOE_CHECK : tokenLoginResult")
                    collector.emit(loginResult)
                }
            }
            AppLogger.info("JDOE_CHECK : ssoTokenResult")
            collector.emit(ssoTokenResult)
        }
    }
}
