package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.member.DismissByIdAppOfDvic
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import unnamed.ObservableResult as ApiResult

/**
 * 앱 기기등록 해지를 요청하고 결과를 emit 한다.
 */
fun DataFlowUseCase.dismissAppOfDvicFlow(params: DeviceDismissUseCase.DismissParams) = flow {
    // The four-field request of the repository is the dismissByIdAppOfDvic call.
    @Suppress("UNCHECKED_CAST")
    var apiResult = ApiResult.parseResponse(
        repository.fetchItems(
            params.loginId, params.mobilAppNo, params.certCode, params.echoBridge
        ) as Response<MemberResponse<DismissByIdAppOfDvic>>
    )
    if (apiResult is ApiResult.ResultSuccess) {
        val echoBridge = apiResult.body?.result?.echoBridge
        // Copies the requested app number into the result. With a null body nothing is set.
        apiResult.body?.result?.mobilAppNo = params.mobilAppNo

        // 응답의 echoBridge 가 요청과 다르면 실패 결과로 바꾼다
        if (params.echoBridge != echoBridge) {
            LoginTokenBroadcaster.removeToken()
            apiResult = ApiResult.createMaintenanceResponse(apiResult.response)
            SsgLogger.e(msg = "ERROR : echoBridge 검증 실패, req[${params.echoBridge}], resp[$echoBridge]")
        }
    }
    // One value is emitted per collection: success, failure, or a success turned into a failure.
    emit(apiResult)
}
