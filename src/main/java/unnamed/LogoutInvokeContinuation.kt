package unnamed

import com.minolio.login.data.entity.MemberResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import unnamed.ProductRepositoryHolder as LogoutUseCaseImpl

/**
 * Fetches the logout response once and emits it on this collector, parsed into ObservableResult.
 * The argument-less request of the repository is the appLogout call.
 */
suspend fun FlowCollector<ObservableResult<MemberResponse<Any>>>.emitLogoutResult(useCaseImpl: LogoutUseCaseImpl) {
    @Suppress("UNCHECKED_CAST")
    val response = useCaseImpl.repository.fetchConfig() as Response<MemberResponse<Any>>
    emit(ObservableResult.ApiResponseUtil.parseResponse(response))
}
