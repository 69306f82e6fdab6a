package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class RefreshTokenFlowUseCase(val fallbackUseCase: UserInfoInvoker? = null) :
    ApiResultMapper {
    val refreshTokenUseCase: FlowInteractor = ProductCarouselInvoker()

    val tokenLoginUseCase: LoginUseCase = TokenLoginUseCase()

    override operator fun invoke(param: Any?): Flow<CollectableFlow?> {
        // Any other type, or null, makes this cast throw.
        val params = (param as FlowInteractor.AutoLoginParams)

        // Cold flow: nothing runs until collection, and each collector triggers its own run.
        return flow {
            emitAll(TokenLoginSendBoxFlow(params, this@RefreshTokenFlowUseCase))
        }
    }
}
