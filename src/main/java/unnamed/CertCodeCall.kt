/*
 * Declares the request invoker for a cert code call, with pcid and echoBridge as its parameters.
 */
package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.CertCode

interface CertCodeCall : RequestInvoker<CertCodeCall.Params, ObservableResult<out MemberResponse<CertCode>>> {
    data class Params(val pcid: String, val echoBridge : String)
}
