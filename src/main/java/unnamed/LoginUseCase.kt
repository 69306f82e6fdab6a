/*
 * A single-method request invoker that takes login parameters and returns an observable result
 * wrapping a member response with a token.
 */
package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token

fun interface LoginUseCase: RequestInvoker<LoginUseCase.Params, ObservableResult<out MemberResponse<Token>>> {
    /**
     * Login request parameters.
     * @param retryCnt retry count
     * */
    data class Params(val authToken: String, val pcid: String, val reqDts: String, val echoBridge: String, val loginType: String, val dvicMdlNm: String, val retryCnt: String?)
}
