package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RefreshTokenFlowUseCase(val fallbackUseCase: UserInfoInvoker? = null) :
    ApiResultMapper {
    val refreshTokenUseCase: FlowInteractor = ProductCarouselInvoker()

    val tokenLoginUseCase: LoginUseCase = TokenLoginUseCase()

    override operator fun invoke(params: FlowInteractor.AutoLoginParams): Flow<ObservableResult<*>> {
        // Cold flow: nothing runs until collection, and each collector triggers its own run.
        return flow {
            TokenLoginSendBoxFlow(params, this@RefreshTokenFlowUseCase)(this)
        }
    }
}
