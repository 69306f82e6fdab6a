package unnamed

import kotlinx.coroutines.flow.flow

class DataFlowUseCase : BaseUseCase {

    private val repository: ProductRemoteSource = MemberRepositoryImpl()
    /**
     * Each collection makes one request and emits its single result.
     */
    override operator fun invoke(params: BaseUseCase.DismissParams) = flow {
        emit(repository.requestDismissAppOfDvic(params))
    }
}
