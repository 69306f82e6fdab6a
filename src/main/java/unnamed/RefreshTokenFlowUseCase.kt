/*
 * Runs auto-login as a cold Flow: each collection builds a TokenLoginSendBoxFlow from the params
 * and this use case and lets it emit ObservableResult values straight into the collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class RefreshTokenFlowUseCase(val fallbackUseCase: UserInfoInvoker? = null) :
    ApiResultMapper {
    val refreshTokenUseCase: FlowInteractor = ProductCarouselInvoker()

    val tokenLoginUseCase: LoginUseCase = TokenLoginUseCase()

    override operator fun invoke(params: FlowInteractor.AutoLoginParams): Flow<ObservableResult<out Any>> {
        return flow {
            // Every result the chain emits is an ObservableResult, whatever its payload.
            @Suppress("UNCHECKED_CAST")
            TokenLoginSendBoxFlow(params, this@RefreshTokenFlowUseCase)(this as FlowCollector<ObservableResult<*>>)
        }
    }
}
