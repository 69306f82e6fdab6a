/*
 * Declares the device dismissal use case as a request invoker. It takes login id, app number, cert
 * code and echoBridge, and emits a Flow of observable results, each wrapping a member response for
 * the dismissal.
 */
package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.member.DismissByIdAppOfDvic
import kotlinx.coroutines.flow.Flow

/**
 * 기기 탈퇴 UseCase
 */
interface DeviceDismissUseCase : RequestInvoker<DeviceDismissUseCase.DismissParams, ObservableResult<out MemberResponse<DismissByIdAppOfDvic>>> {
    override operator fun invoke(params: DismissParams): Flow<ObservableResult<out MemberResponse<DismissByIdAppOfDvic>>>
    /**
     * All four fields are required strings.
     */
    data class DismissParams(val loginId: String, val mobilAppNo: String, val certCode: String, val echoBridge: String) {
        override fun toString(): String =
            "Params(loginId=$loginId, mobilAppNo=$mobilAppNo, certCode=$certCode, echoBridge=$echoBridge)"
    }
}
