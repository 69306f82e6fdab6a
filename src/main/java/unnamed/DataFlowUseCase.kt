package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.member.DismissByIdAppOfDvic
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class DataFlowUseCase : DeviceDismissUseCase {

    internal val repository: ProductRemoteSource = MemberRepositoryImpl()
    /**
     * Each collection makes one request and emits its single result. The four-field request of
     * the repository is the dismissByIdAppOfDvic call.
     */
    override operator fun invoke(params: DeviceDismissUseCase.DismissParams) = flow {
        @Suppress("UNCHECKED_CAST")
        val response = repository.fetchItems(params.loginId, params.mobilAppNo, params.certCode, params.echoBridge)
            as Response<MemberResponse<DismissByIdAppOfDvic>>
        emit(ObservableResult.parseResponse(response))
    }
}
