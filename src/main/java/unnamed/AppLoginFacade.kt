/*
 * Exposes the login module's operations as Java-callable static calls and adds app-side handling
 * around the requests. User-info and logout requests go to LoginManager inside a CallbackWrapper,
 * which also carries an action to run when retries fail. The RequestCallback3 implementations here
 * handle the outcome. On failure they clear local state through afterLogout. On success they store
 * the fetched UserInfo in MainMenuRepository. Outcomes are announced on EventBus as
 * "LOGIN_COMPLETED", "LOGOUT_COMPLETED" and "UPDATE_WIDGET". initialize hands LoginManager the
 * app's identifiers and its common error handlers.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import com.environs.SsgApplication
import com.minolio.login.data.entity.FrontResponse
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.front.UserInfo
import com.minolio.login.infrastructure.enums.LoginFailureType
import com.minolio.login.presentation.gate.LoginFragment
import okhttp3.Interceptor
import unnamed.LoginCallback as LoginCallback2
import unnamed.AppLoginFacade as LogoutManager

object AppLoginFacade {
    /**
     * 자동 로그인 결과와 오류를 앱으로 전달하는 callback.
     */
    interface AutoLoginCallback {
        /**
         * Receives true only from the auto-login onLoginSuccess event. It receives false on an
         * exception and on EchoBridgeMissMatch or RequiredValueError failures.
         */
        fun autoLoginCompleted(autoLoginSuccess: Boolean)
        /**
         * Called with errorType 3 when a ResultError failure carries a MemberResponse, passing
         * that response's code, message, action and action URL.
         */
        fun sendError(
            errorType: Int, errorCode: String?, errorMessage: String?, action: String?, actionUrl: String?)
    }

    /**
     * processAfterComplete runs once on success, failure, cancel or exception, but not from
     * onNetworkError. It is also passed to logout as the action for failed retries.
     * processBeforeComplete runs only on success, before local state is cleared.
     */
    @JvmStatic
    @JvmOverloads
    fun asyncLogout(returnUrl: String, processAfterComplete: () -> Unit,
                    processBeforeComplete: (() -> Unit)? = null) {
        logout(object : RequestCallback3<Any> {
            override fun onSuccess(requestUrl: String, dataObject: Any?) {
                if(processBeforeComplete != null){
                    processBeforeComplete()
                }
                // Clearing login data and user info and sending "LOGOUT_COMPLETED" with returnUrl
                // happen before processAfterComplete, so the caller's follow-up already sees the
                // logged-out state.
                LogoutManager.afterLogout("LOGOUT_COMPLETED", returnUrl)
                processAfterComplete()
            }

            override fun onFailure(requestUrl: String, errorType: LoginFailureType, dataObject: Any?): Boolean {
                processAfterComplete()
                return false
            }

            override fun onCancel() {
                processAfterComplete()
            }

            override fun onException(exceptionMessage: String?) {
                processAfterComplete()
            }

            // A network error does not call processAfterComplete here; that path is covered by the
            // retry-failure action given to logout.
            override fun onNetworkError(requestUrl: String, errorCode: Int, errorMessage: String?): Boolean {
                return false
            }

        }, processAfterComplete)
    }

    /**
     * followingLogin picks the result handling. With true, LoginCallback clears login state and
     * shows a toast on failure, and sends "LOGIN_COMPLETED" on success. With false,
     * UserInfoSuccessCallback ignores every failure. In both cases a success with a non-null
     * result is stored before processAfterSetUserInfo runs.
     */
    @JvmStatic
    @JvmOverloads
    fun asyncSetUserInfo(
        followingLogin: Boolean,
        processAfterSetUserInfo: ((String, FrontResponse<UserInfo>) -> Unit)? = null
    ) {
        val processSuccess: (String, FrontResponse<UserInfo>) -> Unit = { url, data ->
            setUserInfoAndNotify(processAfterSetUserInfo, url, data)
        }
        if (followingLogin) {
            fetchUserInfoFollowingLogin(processSuccess)
        } else {
            fetchUserInfo(processSuccess)
        }
    }

    private fun setUserInfoAndNotify(
        processAfterSetUserInfo: ((String, FrontResponse<UserInfo>) -> Unit)?,
        url: String, data: FrontResponse<UserInfo>
    ) {
        // Both callbacks that lead here return early when result is null, so the cast only sees a
        // non-null result.
        MainMenuRepository.userInfo = data.result as UserInfo

        processAfterSetUserInfo?.invoke(url, data)
    }

    /**
     * 공통의 로그인 멤버 정보 조회.
     * Retry 기능이 있는 user info call back 을 달아 넣어주기 위해 LoginManager 의 메서드를 래핑.
     */
    @JvmStatic
    @JvmOverloads
    fun getUserInfo(
        callback: RequestCallback3<FrontResponse<UserInfo>>?,
        processAfterRetryFail: (() -> Unit)? = null,
        intro: Boolean = false
    ) {
        // The wrapper combines the caller's callback, the action for failed retries and the intro
        // flag.
        val callbackWrapper = CallbackWrapper(callback, processAfterRetryFail, intro)
        LoginManager.userInfo(callbackWrapper)
    }

    /**
     * 재시도 기능이 있는 callback 을 달아 주기 위해 LoginManager 의 메서드를 래핑.
     */
    @JvmStatic
    @JvmOverloads
    fun logout(
        callback: RequestCallback3<Any>?,
        processAfterRetryFail: (() -> Unit)? = null
    ) {
        // The talk session is logged out before the server logout request is made, so it happens
        // whatever that request returns.
        SsgTalkManager.logout()
        val context = SsgApplication.getContext()
        LoginManager.logout(context, CallbackWrapper(callback, processAfterRetryFail), false)
    }

    @JvmStatic
    fun initialize(context: Context) {
        val prefix = UserAgent.getPrefix()
        val appNo = AppNumberResolver.getAppNo()
        val severMode = AppConfig.SEVER_MODE
        val versionName = DeviceInfoUtils.getVersionName()
        // Tablet builds send "30" and phones "20". The check uses SsgApplication.sActivityContext,
        // not the context passed in.
        val tabletCode= if(TabletUtils.isTablet(SsgApplication.sActivityContext, true)) "30" else "20"
        val appFuncCode = LoginChecker.getAppFuncNo()
        val siteNo = MallManager.packageMall.siteNo
        val customDomain = AppDomainConfig.getCustomDomain()
        val packageName = context.packageName
        LoginManager.initialize(
            context, prefix, appNo,severMode, versionName,
            tabletCode, appFuncCode, siteNo, customDomain, packageName
        )
        // The four handlers are passed in this order: intro network error, intro response error,
        // general network error, general response error.
        LoginManager.setProcessErrorFunction(
            CommonErrorHandler::processSSGCommonIntroNetError,
            CommonErrorHandler::processSSGCommonIntroResError,
            CommonErrorHandler::processSSGCommonNetError,
            CommonErrorHandler::processSSGCommonResError,
        )
    }

    @JvmStatic
    fun isAutoLoginMode(): Boolean {
        return LoginManager.isAutoLoginSetting
    }

    @JvmStatic
    fun isKaKaoLoginPage(url: String?): Boolean {
        try {
            val uri = Uri.parse(url)

            val uriHost = "${uri.host}${uri.path}"
            return uriHost.contains("accounts.kakao.com/login")
                    || uriHost.contains("kauth.kakao.com/oauth/authorize")
        } catch (e: Exception) {
            return false
        }
    }

    @JvmStatic
    fun isLogin(): Boolean {
        return LoginManager.isLogin
    }

    @JvmStatic
    fun isLoginPageOpenCompleted(fm: FragmentManager, containerId: Int): Boolean {
        return LoginManager.isLoginPageOpenCompleted(fm, containerId)
    }

    @JvmStatic
    fun netErrorRemove() {
        LoginManager.netErrorRemove()
    }

    @JvmStatic
    fun netErrorRetry() {
        LoginManager.netErrorRetry()
    }

    @JvmStatic
    fun register(context: ComponentActivity, pcid: String) {
        LoginManager.register(context, pcid)
    }

    @JvmStatic
    fun registerReceiver(context: Context) {
        SsgLogger.w(msg = "JDOE_CHECK >> registerReceiver")
        LoginManager.registerReceiver(context)
    }

    @JvmStatic
    fun release() {
        LoginManager.release()
    }

    @JvmStatic
    fun releaseDvicTable(isFirstInstall: Boolean) {
        SsgLogger.d(msg = "releaseDvicTable >> isFirstInstall = $isFirstInstall")
        LoginManager.releaseDvicTable(isFirstInstall)
    }

    /**
     * Clears the local login state after a logout or a failed login: the login data and the user
     * info the screens read. With an event tag, the app is then told (e.g. "LOGOUT_COMPLETED" with
     * the URL to open next).
     */
    @JvmStatic
    @JvmOverloads
    fun afterLogout(eventTag: String? = null, returnUrl: String? = null) {
        // Login data is released and the shared user info is nulled before any event is sent, so
        // listeners see the cleared state.
        releaseLoginData()
        MainMenuRepository.userInfo = null
        // With no tag nothing is sent. The failure paths in this object call it without a tag.
        eventTag?.let { EventBus.get().send(it, returnUrl) }
    }

    @JvmStatic
    fun releaseLoginData() {
        val application = SsgApplication.getContext()
        LoginManager.releaseLoginData(application)
    }

    @JvmStatic
    fun reset() {
        LoginManager.reset()
    }

    @JvmStatic
    fun unregisterReceiver(context : Context) {
        SsgLogger.w(msg = "JDOE_CHECK >> unregisterReceiver")
        LoginManager.unregisterReceiver(context)
    }

    @JvmStatic
    fun updateToken(refreshToken: String?, authToken: String?) {
        LoginManager.updateToken(refreshToken, authToken)
    }

    /**
     * 사용자 정보 조회 후 Callback 처리
     */
    fun fetchUserInfo(
        processSuccess: (String, FrontResponse<UserInfo>) -> Unit
    ) {
        // Uses getUserInfo with no action for failed retries and intro false. Only successes with
        // a non-null result reach processSuccess.
        val callback = UserInfoSuccessCallback(processSuccess)
        getUserInfo(callback)
    }

    fun fetchUserInfoFollowingLogin(
        processSuccess: (String, FrontResponse<UserInfo>) -> Unit
    ) {
        // If retries fail, afterLogout clears local login state without sending an event.
        getUserInfo(LoginCallback(processSuccess), { LogoutManager.afterLogout() }, false)
    }

    /**
     * 로그인 화면을 가져오기 위한 wrapper 메서드
     */
    fun getLoginFragment(
        bundle: Bundle?, apiCallback: RequestCallback3<Any>?, eventCallback: LoginScreenCallback?,
        screenHandle: LoginScreenHandle, reactingCallback: TypeEventListener?
    ): LoginFragment {
        return LoginManager.getLoginFragment(bundle, apiCallback, eventCallback, screenHandle, reactingCallback)
    }

    fun registerSentryInterceptor(r: () -> Interceptor) {
        LoginManager.registerSentryInterceptor(r)
    }

    /**
     * Success is reported through onLoginSuccess of the login callback below; the request
     * callback's onSuccess does nothing. The wrapper has no action for failed retries and is
     * created with intro true.
     */
    @JvmStatic
    fun autoLogin(appCallback: AutoLoginCallback) {
        val callbackWrapper = CallbackWrapper(object : RequestCallback3<Any> {
            override fun onSuccess(requestUrl: String, dataObject: Any?) {
            }

            override fun onFailure(requestUrl: String, errorType: LoginFailureType, dataObject: Any?): Boolean {
                SsgLogger.d(msg = "[Callback] API onFailure [type : \$type] \$url")
                var bError = true
                when (errorType) {
                    // A Maintenance failure returns false and does not notify appCallback.
                    LoginFailureType.Maintenance ->
                        return false
                    LoginFailureType.ResultError -> {
                        if (dataObject is MemberResponse<*>) {
                            // The token is removed and "UPDATE_WIDGET" is sent before the error
                            // reaches the app. A ResultError without a MemberResponse does nothing
                            // here.
                            LoginManager.removeToken()
                            EventBus.get().send("UPDATE_WIDGET")
                            val response = dataObject
                            SsgLogger.e(msg = "ERROR : sendError >> action = ${response.action}, msg = ${response.msg}, actionUrl = ${response.actionUrl} ")
                            appCallback.sendError(3, response.code, response.msg, response.action, response.actionUrl)
                        }
                    }
                    LoginFailureType.EchoBridgeMissMatch, LoginFailureType.RequiredValueError -> {
                        appCallback.autoLoginCompleted(false)
                    }
                }
                return bError
            }

            override fun onCancel() {
            }

            override fun onException(errorMessage: String?) {
                appCallback.autoLoginCompleted(false)
            }

            override fun onNetworkError(requestUrl: String, errorCode: Int, errorMessage: String?): Boolean {
                return false
            }
        }, null,  true)
        // Only onLoginSuccess acts. Dialog, toast, navigation and user-info events raised during
        // auto-login are ignored.
        val loginCallback = object : LoginCallback2 {
            override fun onCloseAndGoUrl(url: String?, isAfterLoginSuccess: Boolean) {
            }
            override fun onUserInfoSuccess(userInfo: UserInfo) {
            }
            override fun onUserInfoFail(msg: String?) {
            }
            override fun onShowAlertDialog(msg: String?, posBtnClick: () -> Unit) {
            }
            override fun onShowConfirmDialog(
                msg: String?, posText: String?,
                posBtnClick: () -> Unit, negText: String?, negBtnClick: () -> Unit
            ) {
            }
            override fun onLoginSuccess(bUserInfoSuccess: Boolean) {
                SsgLogger.d(msg = "[Callback] EVENT onLoginSuccess")
                appCallback.autoLoginCompleted(true)
            }
            override fun onToast(msg: String?) {
            }
        }
        LoginManager.autoLogin(null, callbackWrapper, loginCallback)
    }

    /**
     * Forwards only successful responses with a non-null result to processSuccess. Failures,
     * cancels, exceptions and network errors are dropped, and the failure callbacks return false.
     */
    class UserInfoSuccessCallback(
        private val processSuccess: (String, FrontResponse<UserInfo>) -> Unit,
    ) : RequestCallback3<FrontResponse<UserInfo>> {
        override fun onSuccess(requestUrl: String, dataObject: FrontResponse<UserInfo>?) {
            if (dataObject?.result == null) return
            dataObject.let {
                processSuccess(requestUrl, it)
            }
        }

        override fun onFailure(
            requestUrl: String,
            errorType: LoginFailureType,
            dataObject: FrontResponse<UserInfo>?
        ): Boolean {
            return false
        }

        override fun onCancel() {
        }

        override fun onException(errorMessage: String?) {
        }

        override fun onNetworkError(requestUrl: String, errorCode: Int, errorMessage: String?): Boolean {
            return false
        }
    }

    /**
     * Used after an explicit login. Every outcome except success and a network error clears local
     * login state through afterLogout.
     */
    class LoginCallback(
        private val processSuccess: (String, FrontResponse<UserInfo>) -> Unit,
    ) : RequestCallback3<FrontResponse<UserInfo>> {
        override fun onCancel() {
            LogoutManager.afterLogout()
        }

        /**
         * The state is cleared first, then a generic login-failure toast is shown using the
         * application context.
         */
        override fun onException(exceptionMessage: String?) {
            LogoutManager.afterLogout()
            val context = SsgApplication.getContext()
            ToastManager.show(context.getString(R.string.login_fail))
        }

        override fun onNetworkError(requestUrl: String, errorCode: Int, errorMessage: String?): Boolean {
            return false
        }

        override fun onFailure(requestUrl: String, errorType: LoginFailureType, dataObject: FrontResponse<UserInfo>?): Boolean {
            return when (errorType) {
                // A Maintenance failure leaves state untouched and returns false. Any other type
                // clears state, shows the server message when StringUtils2 accepts it (otherwise
                // the login_fail string), and returns true.
                LoginFailureType.Maintenance -> false
                else -> {
                    LogoutManager.afterLogout()
                    ToastManager.show(if (StringUtils2.isValid(dataObject?.msg)) dataObject?.msg else SsgApplication.getContext().getString(R.string.login_fail))
                    true
                }
            }
        }

        override fun onSuccess(requestUrl: String, dataObject: FrontResponse<UserInfo>?) {
            // A response with a null result returns without storing anything or sending
            // "LOGIN_COMPLETED".
            if (dataObject?.result == null) return
            dataObject.let {
                processSuccess(requestUrl, it)
                // The event is sent only after processSuccess has run, so listeners can read the
                // stored user info.
                EventBus.get().send("LOGIN_COMPLETED")
            }
        }
    }
}
