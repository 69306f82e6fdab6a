package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ObservableResult as ApiResponse2

/**
 * Fetches the logout response once and emits it on this collector, parsed into ApiResponse2.
 */
suspend fun FlowCollector<ApiResponse2>.emitLogoutResult(useCaseImpl: LogoutUseCaseImpl) {
    val response = useCaseImpl.repository.fetchResponse()
    emit(ApiResponse2.ApiResponseUtil.parseResponse(response))
}
