/*
 * Defines the login request contract: invoke takes a LoginParams and returns a Flow of ApiResponse
 * wrapping a MemberResponse<Token>, which callers collect to get the login outcome.
 */
package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import kotlinx.coroutines.flow.Flow
import unnamed.ObservableResult as ApiResponse

interface MemberLoginUseCase : RequestInvoker<MemberLoginUseCase.LoginParams, ApiResponse<MemberResponse<Token>>> {
    data class LoginParams(
        val certCode: String,
        val echoBridge: String,
        val id: String,
        val pwd: String,
        val loginType: String,
        val dvicMdlNm: String,
        val pcid: String
    ) {
        /**
         * Replaces pwd with asterisks so printing these params, for example in logs, does not
         * expose the password.
         */
        override fun toString(): String {
            return "Params(certCode=$certCode, echoBridge=$echoBridge, id=$id, pwd=****, loginType=$loginType, dvicMdlNm=$dvicMdlNm, pcid=$pcid)"
        }
    }

    override fun invoke(param: LoginParams): Flow<ApiResponse<MemberResponse<Token>>>
}
