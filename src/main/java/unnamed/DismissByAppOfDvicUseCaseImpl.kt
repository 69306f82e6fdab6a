package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.member.DismissByIdAppOfDvic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import unnamed.DvicParams as RequestParams
import unnamed.ObservableResult as ApiResponse
import unnamed.ProductRepositoryHolder as DismissRepository

class DismissByAppOfDvicUseCaseImpl(private val params: RequestParams, private val repository: DismissRepository) {
    /**
     * Cold flow, so the repository call runs each time the flow is collected, not when invoke is
     * called. The two-field request of the repository is the dismissByAppOfDvic call.
     */
    suspend operator fun invoke(): Flow<ApiResponse<MemberResponse<DismissByIdAppOfDvic>>> = flow {
        @Suppress("UNCHECKED_CAST")
        val response = repository.repository.fetchDetail(params.pcid, params.mobilAppNo)
            as Response<MemberResponse<DismissByIdAppOfDvic>>
        emit(ApiResponse.parseResponse(response))
    }
}
