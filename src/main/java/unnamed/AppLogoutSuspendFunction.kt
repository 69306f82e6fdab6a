/*
 * Builds a login API client on each call and returns the result of its logout.
 */
package unnamed

import com.minolio.login.data.api.LoginApi

suspend fun appLogout() = run {
    val loginApi = LoginApi.Factory.create()
    loginApi.logout()
}
