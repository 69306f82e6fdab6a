/*
 * Extends the login callback with screen close, remove and loading hooks, and redeclares the
 * inherited members without bodies so every implementer must supply each one itself.
 */
package unnamed

import com.minolio.login.data.entity.front.UserInfo
import kotlin.Function0

interface LoginScreenCallback : LoginCallback {
    fun onCloseScreen()
    fun onRemoveScreen()
    override fun onUserInfoSuccess(userInfo: UserInfo)
    override fun onUserInfoFail(message: String?)
    fun onShowLoading()
    fun onHideLoading()
    override fun onToast(message: String?)
    override fun onLoginSuccess(flag: Boolean)
    override fun onShowAlertDialog(title: String?, onConfirm: Function0<Unit>)
    override fun onShowConfirmDialog(
        title: String?,
        message: String?,
        onConfirm: Function0<Unit>,
        cancelText: String?,
        onCancel: Function0<Unit>
    )
    override fun onCloseAndGoUrl(url: String?, isPreClosing: Boolean)
}
