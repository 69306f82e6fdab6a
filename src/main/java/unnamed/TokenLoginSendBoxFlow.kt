/*
 * Runs an automatic login as a chain of flows: refresh the token, log in with the refreshed token,
 * then run the optional user-info fallback. Each stage starts only after the previous stage
 * succeeds, and every stage's result is emitted to the caller's collector. A stage emits its own
 * result only after the results of the stages nested under it. The caller therefore sees user info
 * first, then the login result, then the refresh result. A non-success result stops the chain and
 * is passed on as it is.
 */
package unnamed

import android.os.Build

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

class TokenLoginSendBoxFlow(
    private val tokenParam: FlowInteractor.AutoLoginParams,
    private val useCase: RefreshTokenFlowUseCase,
) {

    /**
     * Collects the token-login results. On success it runs the fallback use case, then forwards
     * the login result itself.
     */
    class LoginResultCollector(
        private val useCase: RefreshTokenFlowUseCase,
        private val collector: FlowCollector<ObservableResult<*>>
    ) : FlowCollector<ObservableResult<out MemberResponse<Token>>> {
        override suspend fun emit(value: ObservableResult<out MemberResponse<Token>>) {
            handleLoginResult(value)
        }

        private suspend fun handleLoginResult(result: ObservableResult<out MemberResponse<Token>>) {
            when(result) {
                is ObservableResult.ResultSuccess -> {
                    // When fallbackUseCase is null, nothing runs here and only the login result is
                    // emitted.
                    useCase.fallbackUseCase?.invoke(UserInfoInvoker.Params())?.collect(
                        LoginResultEmitter(collector)
                    )
                }
            }
            collector.emit(result)
        }

        /**
         * Passes each fallback result unchanged to the outer collector.
         */
        class LoginResultEmitter(
            private val collector: FlowCollector<ObservableResult<*>>
        ) : FlowCollector<ObservableResult<*>> {
            override suspend fun emit(value: ObservableResult<*>) {
                collector.emit(value)
            }
        }
    }

    /**
     * Collects the refresh-token results. On success it starts the token login, then forwards the
     * refresh result itself.
     */
    class TokenLoginResultCollector(
        private val tokenParam: FlowInteractor.AutoLoginParams,
        private val useCase: RefreshTokenFlowUseCase,
        private val collector: FlowCollector<ObservableResult<*>>
    ) : FlowCollector<ObservableResult<MemberResponse<Token?>?>> {
        override suspend fun emit(value: ObservableResult<MemberResponse<Token?>?>) {
            handleRefreshResult(value)
        }

        private suspend fun handleRefreshResult(result: ObservableResult<MemberResponse<Token?>?>) {
            when (result) {
                is ObservableResult.ResultSuccess -> {
                    val response = result.body?.result
                    // A missing response or token becomes an empty string, and the login request
                    // is still sent.
                    val token = response?.authToken ?: ""
                    val uuid = AuthPrefs.pcid ?: ""
                    // Builds a 14-digit timestamp, from year to seconds, in the device's default
                    // time zone.
                    val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
                    val submitDateTime = format.format(Date(System.currentTimeMillis()))
                    val params = LoginUseCase.Params(
                        authToken = token,
                        pcid = uuid,
                        reqDts = submitDateTime,
                        echoBridge = tokenParam.echoBridge,
                        loginType = tokenParam.loginType,
                        dvicMdlNm = Build.MODEL,
                        retryCnt = tokenParam.retryCnt
                    )
                    useCase.tokenLoginUseCase.invoke(params).collect(
                        LoginResultCollector(useCase, collector)
                    )
                }
            }

            // Runs after the whole nested login flow has finished, so the refresh result reaches
            // the caller last.
            collector.emit(result)
        }
    }

    /**
     * Suspends until the whole chain has completed; all of its results go to the given collector.
     */
    suspend operator fun invoke(collector: FlowCollector<ObservableResult<*>>) {
        useCase.refreshTokenUseCase.invoke(tokenParam).collect(
            TokenLoginResultCollector(tokenParam, useCase, collector)
        )
    }
}
