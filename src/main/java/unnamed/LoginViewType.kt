package unnamed

import com.minolio.base.domain.entity.member.CertCodeResult

/**
 * Which login screen the gate shows after the cert code request: one-touch or the normal login,
 * each with the cert code the reply carried, or [Failure] when the request failed.
 */
sealed class LoginViewType {
    class OneTouch(val certCode: CertCodeResult.CertCode) : LoginViewType()

    class Normal(val certCode: CertCodeResult.CertCode) : LoginViewType()

    object Failure : LoginViewType()
}
