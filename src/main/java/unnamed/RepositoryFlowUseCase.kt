package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RepositoryFlowUseCase :
    MemberLoginApi {
    private val repository = DefaultRepository()

    override fun invoke(params: MemberLoginApi.Params): Flow<Unit> {
        // It emits exactly one Unit and then completes, whatever params holds.
        return flow {
            emit(Unit)
        }
    }
}
