package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import kotlinx.coroutines.flow.Flow
import unnamed.ObservableResult as ApiResponse2

interface MemberLoginApi : RequestInvoker<MemberLoginApi.Params, ApiResponse2<out MemberResponse<Token>>> {

    data class Params(
        val pcid: String,
        val echoBridge: String,
        val authToken: String,
        val refreshToken: String,
        val mobilAppNo: String,
        val dvicMdlNm: String,
        val loginType: String,
        val retryCnt: String?,
    )

    override fun invoke(params: Params): Flow<ApiResponse2<out MemberResponse<Token>>>
}
