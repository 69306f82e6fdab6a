package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.CertCode
import unnamed.ObservableResult as ApiResponse2

/**
 * Takes pcid and echoBridge and returns a CertCode wrapped in MemberResponse.
 */
interface CertCodeCall : RequestInvoker<CertCodeCall.Params, ApiResponse2<out MemberResponse<CertCode>>> {
    data class Params(val pcid: String, val echoBridge : String)
}
