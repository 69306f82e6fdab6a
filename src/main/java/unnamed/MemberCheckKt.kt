/*
 * Classifies the current user from the member type and company codes in
 * MainMenuRepository.userInfo, and shows an OK-only notice dialog for non-members.
 */
package unnamed

import com.environs.SsgApplication

// Shows a notice and returns true when the current user is a non-member.
fun checkIfNonMember(): Boolean {
    var blocked = true
    if (isNonMember()) {
        AlertDialogBuilder(SsgApplication.sActivityContext)
            .setMessage(StringResourceIds.dont_use_member_msg)
            .setPositiveButton(StringResourceIds.ok, null)
            .show()
    } else {
        blocked = false
    }
    return blocked
}

fun isEmployeeMember(): Boolean {
    val info = MainMenuRepository.userInfo
    // A null userInfo compares unequal to every code, so an unknown user is never counted as any
    // member type.
    return info?.mbrTypeCd == "25"
}

fun isNonMember(): Boolean {
    val info = MainMenuRepository.userInfo
    return info?.mbrTypeCd == "90"
}

fun isSsgEmployeeMember(): Boolean {
    val info = MainMenuRepository.userInfo
    return info?.mbrCoId == "0000015290" && isEmployeeMember()
}

fun isLogin(): Boolean = LoginChecker.isLogin()
