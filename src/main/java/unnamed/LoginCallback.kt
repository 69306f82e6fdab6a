/*
 * Declares the events a login flow reports back to its screen: login and user-info results, alert
 * and confirm dialogs whose button actions arrive as lambdas, toasts, and closing with a URL.
 */
package unnamed

import com.minolio.login.data.entity.front.UserInfo
import kotlin.Function0

interface LoginCallback {
    fun onLoginSuccess(bUserInfoSuccess: Boolean)

    fun onUserInfoSuccess(userInfo: UserInfo)

    fun onUserInfoFail(msg: String?)

    fun onShowAlertDialog(msg: String?, posBtnClick: Function0<Unit>)

    fun onShowConfirmDialog(
        msg: String?,
        posText: String?,
        posBtnClick: Function0<Unit>,
        negText: String?,
        negBtnClick: Function0<Unit>
    )

    fun onToast(msg: String?)

    fun onCloseAndGoUrl(url: String?, isAfterLoginSuccess: Boolean)

    object LoginCallbackUtils {
        @JvmStatic
        fun closeAndGoUrl(callback: LoginScreenCallback, url: String?) {
            // Forwards the URL with isAfterLoginSuccess fixed to false.
            callback.onCloseAndGoUrl(url, false)
        }
    }
}
