/*
 * Callback told whether a login attempt finished successfully or not.
 */
package unnamed

interface LoginCallback3 {
    fun finishLogin(loginSuccess: Boolean)
}
