package unnamed

import kotlinx.coroutines.flow.flow

/**
 * 앱 기기등록 해지를 요청하고 결과를 emit 한다.
 */
fun DataFlowUseCase.dismissAppOfDvicFlow(params: DeviceDismissUseCase.DismissParams) = flow {
    var apiResult = ApiResult.parseResponse(
        repository.dismissAppOfDvic(
            params.loginId, params.mobilAppNo, params.certCode, params.echoBridge
        )
    )
    if (apiResult is ApiResult.Success) {
        val echoBridge = apiResult.body?.result?.echoBridge
        // Copies the requested app number into the result. With a null body nothing is set.
        apiResult.body?.result?.mobilAppNo = params.mobilAppNo

        // 응답의 echoBridge 가 요청과 다르면 실패 결과로 바꾼다
        if (params.echoBridge != echoBridge) {
            EchoBridgeHandler.onMismatch()
            apiResult = ApiResult.failure(apiResult.response)
            AppLog.e(message = "ERROR : echoBridge 검증 실패, req[${params.echoBridge}], resp[$echoBridge]")
        }
    }
    // One value is emitted per collection: success, failure, or a success turned into a failure.
    emit(apiResult)
}
