package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import retrofit2.Call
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

    /**
     * Params may be null, and so may the returned call.
     */
    override fun invoke(params: Params?): Call<ApiResponse2<MemberResponse<Token>>>?
}
