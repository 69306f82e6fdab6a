/*
 * Declares the member login call: invoke takes the device, app and token fields in Params and
 * emits a flow of ObservableResult holding a token-bearing MemberResponse.
 */
package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import kotlinx.coroutines.flow.Flow

interface MemberLoginApi : RequestInvoker<MemberLoginApi.Params, ObservableResult<out MemberResponse<Token>>> {

    /**
     * retryCnt is the only field that may be null.
     */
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

    override fun invoke(params: Params): Flow<ObservableResult<out MemberResponse<Token>>>
}
