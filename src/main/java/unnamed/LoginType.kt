package unnamed

/**
 * The login types exchanged with the member API: the loginType a cert code reply carries and
 * the one a login request sends.
 */
object LoginType {
    /** Login again with the stored account (re-login). */
    const val RELOAD = "RELOAD"

    /** Automatic login with the stored token. */
    const val AUTO = "AUTO"

    /** Biometric login. */
    const val BIO = "BIO"

    /** Login with id and password. */
    const val IDPWD = "IDPWD"

    /** One-touch login through the SSO app. */
    const val ONE_TOUCH = "ONE_TOUCH"

    /** One-touch login with automatic login kept on. */
    const val ONE_TOUCH_AUTO = "ONE_TOUCH_AUTO"
}
