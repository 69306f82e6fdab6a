package unnamed

/** Told once the login that an action waited for is completed. */
interface PostLoginCallback {
    fun execute(loginResult: LoginResult?)
}

/** A completed login that a waiting action is told of. */
class LoginResult

/**
 * Runs an action that needs a login after the login screen: [callback] when the login succeeds,
 * [onNotLoggedIn] when the screen closes without it.
 */
object PostLoginHelper {
    @JvmStatic
    fun executePostLogin(callback: PostLoginCallback, closeListener: CloseListener?, onNotLoggedIn: () -> Unit) {
        LoginHelper.showLogin(closeEventListener = closeListener, loginCallback = object : LoginCallback3 {
            override fun finishLogin(loginSuccess: Boolean) {
                if (loginSuccess) callback.execute(LoginResult()) else onNotLoggedIn()
            }
        })
    }
}
