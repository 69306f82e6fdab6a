/*
 * Each outcome of the login request becomes a web URL built from the Naver login URL, the checkbox
 * state and certCode, and the screen is then closed with that URL; onError is handled exactly like
 * onFailure.
 */
package unnamed

import com.minolio.login.presentation.sns.SnsLoginFragment
import unnamed.NaverErrorCode as ErrorCode

/**
 * 네이버 로그인 후 로그인 정보를 웹으로 전달
 */
class NaverLoginCallback(private val loginScreen: SnsLoginFragment) : RequestCallback2 {
    override fun onSuccess() {
        val accessToken = SnsAuthenticator.accessToken
        // Only a successful login adds the access token to the URL.
        val webUrl = SsoLoginHelper.addQueryParam(
            LoginUrls.naverLoginUrl,
            loginScreen.binding.loginCheckBox.isChecked,
            loginScreen.certCode,
            accessToken
        )
        loginScreen.closeScreen(webUrl, loginScreen.dialogHandler)
    }

    override fun onFailure(errorCode: Int, message: String) {
        // User cancellation is read from SnsAuthenticator, not from errorCode, and leaves the
        // screen open.
        if (SnsAuthenticator.getLastErrorCode().code == ErrorCode.CLIENT_USER_CANCEL.code) {
            return
        }

        val webUrl: String = SsoLoginHelper.addQueryParam(
            LoginUrls.naverLoginUrl,
            loginScreen.binding.loginCheckBox.isChecked,
            loginScreen.certCode
        )
        loginScreen.closeScreen(webUrl, loginScreen.dialogHandler)
    }

    override fun onError(errorCode: Int, message: String) {
        onFailure(errorCode, message)
    }
}
