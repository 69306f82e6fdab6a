/*
 * Decides whether employee-only menus are unlocked, either by a stored expiry time or by a
 * logged-in employee member, and grants that stored time through the login screen.
 */
package unnamed

import com.environs.SsgApplication
import java.time.LocalDateTime

object EmployeeAuth {

    @JvmStatic
    val isValid: Boolean get() = isEmployeeAuthValid || (AppLoginFacade.isLogin() && isSsgEmployeeMember())

    /**
     * A null time gives false; an expired time is also cleared from prefs, so later reads find
     * null.
     */
    val isEmployeeAuthValid: Boolean get() =
        AdminMenuPrefs.menuAuthValidTime?.let { dateTime ->
            LocalDateTime.now().let { now -> now.isBefore(dateTime) || now.isEqual(dateTime) }
        }?.also { isValid ->
            if (!isValid) AdminMenuPrefs.menuAuthValidTime = null
        } ?: false

    fun setEnableEmployeeAuth(
        enabled: Boolean,
        onSuccess: Producer<Unit>,
        onFailure: Producer<Unit>,
    ) {
        if (enabled) {
            FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext, LoginCloseListener(onFailure), null, LoginResultListener(onSuccess, onFailure))
        } else {
            // Disabling only clears the stored time; neither callback runs.
            AdminMenuPrefs.menuAuthValidTime = null
        }
    }

    private class LoginCloseListener(private val onFailure: Producer<Unit>) : CloseListener {
        override fun onClose() {
            // Closing the screen without being logged in counts as failure.
            if (!AppLoginFacade.isLogin()) onFailure()
        }
    }

    private class LoginResultListener(
        private val onSuccess: Producer<Unit>,
        private val onFailure: Producer<Unit>,
    ) : LoginCallback3 {
        override fun finishLogin(loginSuccess: Boolean) {
            if (loginSuccess && isSsgEmployeeMember()) {
                // Valid until the next midnight, e.g. a login at 15:30 expires at 00:00 the
                // following day.
                val auth1DayValidTime = LocalDateTime.now().plusDays(1).withHour(0).withMinute(0).withSecond(0).withNano(0)
                AdminMenuPrefs.menuAuthValidTime = auth1DayValidTime
                onSuccess()
            } else {
                onFailure()
            }
        }
    }
}
