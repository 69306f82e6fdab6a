package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ObservableResult as ApiResponse

class DismissByAppOfDvicUseCaseImpl(private val params: RequestParams, private val repository: DismissRepository) {
    /**
     * Cold flow, so the repository call runs each time the flow is collected, not when invoke is
     * called.
     */
    suspend operator fun invoke(): Flow<ApiResponse> = flow {
        val response = repository.repository.fetchDetail(params.pcid, params.mobilAppNo)
        emit(ApiResponse.from(response))
    }
}
