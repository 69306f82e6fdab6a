package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.minolio.login.data.entity.FrontResponse
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import com.minolio.login.data.entity.front.UserInfo
import com.minolio.login.infrastructure.broadcast.MyLoginTokenReceiver
import com.minolio.login.infrastructure.enums.LoginFailureType as ErrorType
import com.minolio.login.presentation.gate.LoginFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Interceptor
import unnamed.ObservableResult as ApiResponse
import unnamed.DvicParams as RequestParams
import unnamed.CookieHelper as SsgCookies
import unnamed.CallbackWrapper as ApiErrorProcessor

object LoginManager {
    const val LOGIN_KAKAO_URL_01 = "accounts.kakao.com/login"
    const val LOGIN_KAKAO_URL_02 = "kauth.kakao.com/oauth/authorize"

    const val LOGIN_PAGE_BUNDLE_KEY__RETURN_URL = "returnUrl"

    private var appContext: Context? = null

    /**
     * User-Agent 접두어
     */
    var userAgentPrefix: String? = null
        private set
    /**
     * 초기화 시 전달된 컨텍스트
     */
    val context: Context?
        get() = appContext


    /**
     * 초기화 함수
     * @param context Context
     * @param userAgentPrefix String
     * @param appNo String
     * @param serverZone Int
     * @param versionName String
     * @param instlDvcd String
     * @param appFuncNo String
     * @param viewSiteNo String
     * @param appScheme String
     * @param packageName String
     */
    fun initialize(
        context: Context,
        userAgentPrefix: String,
        appNo: String,
        serverZone: Int,
        versionName: String,
        instlDvcd: String,
        appFuncNo: String,
        viewSiteNo: String,
        appScheme: String,
        packageName: String
    ) {
        appContext = context
        this.userAgentPrefix = userAgentPrefix

        appContext!!.applicationContext!!.let {
            EncryptedPrefsManager.init(it)
            // 로그인 SharedPreferences
            PreferenceStore.pref = it.getSharedPreferences("SsgLoginPref", Context.MODE_PRIVATE)
        }

        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(appContext)
        }

        SsgLogger.init(LoginConfig.isShowLog())

        SsgLogger.v(msg = "[RETRY_API] removeAll")
        NetworkRetryManager.retryErrors.clear()

        AuthPrefs.apply {
            this.appNo = appNo
            this.serverZone = serverZone
            this.versionName = versionName
            this.instlDvcd = instlDvcd
            this.appFuncNo = appFuncNo
            this.viewSiteNo = viewSiteNo
            this.scheme = appScheme
            this.pkgName = packageName
        }

        // 네이버 로그인 초기화
        SnsAuthenticator.initialize(
            appContext!!,
            appContext!!.getString(R.string.nid_cid),
            appContext!!.getString(R.string.nid_skey),
            appContext!!.getString(R.string.nid_nm)
        )
        // 카카오 로그인 초기화
        KakaoInitializer.init(
            appContext!!,
            appContext!!.getString(R.string.kakao_aid)
        )
    }

    /**
     * 자동 로그인 설정 여부 및 저장된 토큰 존재 여부
     */
    val isAutoLoginSetting: Boolean
        get() = AuthPrefs.useAutoLogin && LoginTokenBroadcaster.hasLoginTokens()

    /**
     * 로그인 여부
     */
    val isLogin: Boolean get() = SsgCookies.isLogin()

    /**
     * [LoginFragment] 생성
     * @param bundle [Bundle]?
     * @param apiCallback [RequestCallback3]<Any>?
     * @param eventCallback [LoginScreenCallback]?
     * @param screenHandle [LoginScreenHandle]
     * @param reactingCallback [TypeEventListener]?
     * @return [LoginFragment]
     */
    fun getLoginFragment(
        bundle: Bundle?,
        apiCallback: RequestCallback3<Any>?,
        eventCallback: LoginScreenCallback?,
        screenHandle: LoginScreenHandle,
        reactingCallback: TypeEventListener?
    ): LoginFragment {
        return LoginFragment().apply {
            arguments = bundle ?: Bundle()
            this.callback = apiCallback
            this.dialogHandler = eventCallback
            this.navigator = screenHandle
            this.eventHandler = reactingCallback
        }
    }

    /**
     * 네이티브 로그인 페이지가 열려 있고 내부 화면까지 붙었는지 확인
     */
    fun isLoginPageOpenCompleted(fm: FragmentManager, containerId: Int): Boolean {
        var isOpenedAndFinished = false

        fm.findFragmentById(containerId)?.let { wrapperFragment ->
            if (wrapperFragment is LoginFragment) {
                wrapperFragment.childFragmentManager.findFragmentById(wrapperFragment.binding.rootContainer.id)?.let {
                    isOpenedAndFinished = true
                }
            }
        }

        return isOpenedAndFinished
    }

    /**
     * PCID 저장 및 라이프사이클 옵저버 등록
     * @param activity [ComponentActivity]
     * @param pcid String
     */
    fun register(activity: ComponentActivity, pcid: String) {
        AuthPrefs.pcid = pcid
        activity.lifecycle.addObserver(LoginTokenObserver(activity))
    }

    /**
     * 로그인 토큰 브로드캐스트 리시버 등록
     * @param context Context
     */
    fun registerReceiver(context: Context) {
        if (broadcastReceiver == null) {
            broadcastReceiver = MyLoginTokenReceiver()
        }

        ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            IntentFilter().apply {
                addAction("ssg.action.token.MY_LOGIN_TOKEN_DATA")
                addAction("ssg.action.token.REMOVE_MY_LOGIN_TOKEN_DATA")
            },
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    private var broadcastReceiver: MyLoginTokenReceiver? = null

    /**
     * 사용시점 참고 : [registerReceiver]
     */
    fun unregisterReceiver(context: Context) {
        context.unregisterReceiver(broadcastReceiver)
        broadcastReceiver = null
    }

    /**
     * 로컬에 저장된 토큰 갱신. 둘 중 하나라도 비어 있으면 토큰 삭제
     * @param refreshToken String?
     * @param authToken String?
     */
    fun updateToken(refreshToken: String?, authToken: String?) {
        if (authToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
            LoginTokenBroadcaster.removeToken()
            SsgLogger.d(msg = ">> updateToken -> removeToken")
        } else {
            SsgLogger.d(msg = ">> updateToken")
            AuthPrefs.authToken = authToken
            AuthPrefs.refreshToken = refreshToken
        }
    }

    // ================================================================================================================
    //
    // Function
    //
    // ================================================================================================================

    // Flow ------------------------------------------------------------------------------------------------------------

    /**
     * 디바이스 테이블 데이터 삭제
     * @param isFirstInstall Boolean
     * @param contextForAutoNetErrorProcessing [Activity]?
     */
    fun releaseDvicTable(
        isFirstInstall: Boolean,
        contextForAutoNetErrorProcessing: Activity? = null
    ) {
        if (isFirstInstall) {
            val params = RequestParams(
                AuthPrefs.pcid.orEmpty(),
                AuthPrefs.appNo.orEmpty()
            )
            launchRequest(
                contextForAutoNetErrorProcessing,
                { flow { emit(ApiResponse.parseResponse(MemberRemoteDataSource.dismissByAppOfDvic(params.pcid, params.mobilAppNo))) } },
                { _ -> },
                null
            )
        }
    }

    /**
     * 자동 로그인 시도
     * @param retryCnt String?
     * @param apiCallback [RequestCallback3]<Any>?
     * @param eventCallback [LoginCallback]?
     * @param contextForAutoNetErrorProcessing [Activity]?
     */
    fun autoLogin(
        retryCnt: String? = null,
        apiCallback: RequestCallback3<Any>?,
        eventCallback: LoginCallback?,
        contextForAutoNetErrorProcessing: Activity? = null
    ) {
        val parameter = FlowInteractor.AutoLoginParams(
            echoBridge = SsoLoginHelper.createChecksum(),
            accessToken = AuthPrefs.authToken.orEmpty(),
            refreshToken = AuthPrefs.refreshToken.orEmpty(),
            pcid = AuthPrefs.pcid.orEmpty(),
            sendDt = (SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(Date(System.currentTimeMillis()))).orEmpty(),
            loginType = "AUTO",
            retryCnt = retryCnt
        )

        val flowInvoker = RefreshTokenFlowUseCase()
        LoginState2.currentStep = LoginState2.LoginStep.INTRO
        launchRequest(
            contextForAutoNetErrorProcessing,
            { flowInvoker.invoke(parameter) },
            {
                when (it) {
                    is ApiResponse.ResultSuccess<*> -> {
                        if (it.url.contains("/m/login/processAuto.ssg")) {
                            eventCallback?.onLoginSuccess(true)
                        }
                    }
                    is ResultError<*> -> {
                        val body = it.body
                        if (body is MemberResponse<*> && body.result is Token) {
                            val obj = (body.result as? Token)?.retryCnt
                            if ("TOKEN_REFRESH" == body.action) {
                                if (obj != null && obj.isNotEmpty()) {
                                    autoLogin(retryCnt = obj, apiCallback = apiCallback, eventCallback = eventCallback)
                                    return@launchRequest
                                }
                            }
                        }
                    }
                    else -> {}
                }
                ApiResponse.dispatchResult(it, apiCallback)
            },
            apiCallback
        )
    }

    /**
     * 로그아웃
     * @param context [Context]
     * @param apiCallback [RequestCallback3]<Any>?
     * @param useSuccessProcessing Boolean
     * @param contextForAutoNetErrorProcessing [Activity]?
     */
    fun logout(
        context: Context,
        apiCallback: RequestCallback3<Any>?,
        useSuccessProcessing: Boolean,
        contextForAutoNetErrorProcessing: Activity? = null
    ) {
        launchRequest(
            contextForAutoNetErrorProcessing,
            { flow { emit(ApiResponse.parseResponse(appLogout())) } },
            {
                if (it is ApiResponse.ResultSuccess<*>) {// call 이 성공했다면
                    if (useSuccessProcessing) {
                        // useSuccessProcessing 설정이 true 로 로그아웃 성공 시 token 삭제 및 쿠키 삭제
                        releaseLoginData(context)
                    }
                }
                ApiResponse.dispatchResult(it, apiCallback)
            },
            apiCallback
        )
    }

    /**
     * 네트워크 에러 재시도
     */
    fun netErrorRetry() {
        for (data in NetworkRetryManager.retryErrors) {
            data?.onClickRetry?.invoke()
        }
        SsgLogger.v(msg = "[RETRY_API] retryAll")
        SsgLogger.v(msg = "[RETRY_API] removeAll")
        NetworkRetryManager.retryErrors.clear()
    }

    /**
     * 네트워크 에러 제거
     */
    fun netErrorRemove() {
        SsgLogger.v(msg = "[RETRY_API] removeAll")
        NetworkRetryManager.retryErrors.clear()
    }

    /**
     * 로컬에서 토큰 값 제거
     */
    @JvmStatic
    fun removeToken() {
        LoginTokenBroadcaster.removeToken()
    }

    /**
     * 사용자 등급 조회
     * @param apiCallback [RequestCallback3]<[FrontResponse]<[UserInfo]>>?
     * @param contextForAutoNetErrorProcessing [Activity]?
     */
    fun userInfo(apiCallback: RequestCallback3<FrontResponse<UserInfo>>?, contextForAutoNetErrorProcessing: Activity? = null) {
        val flowInvoker = LoginCallback4()

        launchRequest(
            contextForAutoNetErrorProcessing,
            { flowInvoker.invoke(UserInfoInvoker.Params()) },
            {
                when (it) {
                    else -> { // 그대로 전달만 하는 비즈니스 구조
                        ApiResponse.dispatchResult(it, apiCallback)
                    }
                }
            },
            apiCallback
        )
    }

    // ================================================================================================================
    //
    // NON FLOW Function
    //
    // ================================================================================================================

    // 내부 사용 메소드 ------------------------------------------------------------------------------------------------

    /**
     * Sentry 로깅을 위한 인터셉터 등록 함수
     * @param r 인터셉터 제공 함수
     */
    fun registerSentryInterceptor(r: () -> Interceptor) {
        HttpClientFactory.interceptorProvider = r
    }

    /**
     * 에러 처리 함수 등록
     * @param processIntroNetError Intro 단계 네트워크 에러 처리
     * @param processIntroResError Intro 단계 응답 에러 처리
     * @param processNetError 네트워크 에러 처리
     * @param processResError 응답 에러 처리
     */
    fun setProcessErrorFunction(
        processIntroNetError: ((String) -> Unit)?,
        processIntroResError: ((String, ErrorType, Any?) -> Unit)?,
        processNetError: ((String, (() -> Unit)?) -> Unit)?,
        processResError: ((String, ErrorType, Any?) -> Unit)?
    ) {
        ApiErrorProcessor.processIntroNetError = processIntroNetError
        ApiErrorProcessor.processIntroResError = processIntroResError
        ApiErrorProcessor.processNetError = processNetError
        ApiErrorProcessor.processResError = processResError
    }

    /**
     * 등록된 에러 처리 함수, 컨텍스트, 인터셉터 해제
     */
    fun release() {
        ApiErrorProcessor.processIntroNetError = null
        ApiErrorProcessor.processIntroResError = null
        ApiErrorProcessor.processNetError = null
        ApiErrorProcessor.processResError = null
        appContext = null
        HttpClientFactory.interceptorProvider = null
    }

    /**
     * 로그아웃 및 회원 탈퇴 시 로그인 데이터 초기화
     * @param context [Context]
     */
    fun releaseLoginData(context: Context) {
        // 생체 로그인을 사용하지 않는 경우 저장된 토큰정보 삭제
        if (AuthPrefs.useBioLogin.not()) {
            LoginTokenBroadcaster.removeToken()
        }

        // 쿠키 삭제
        if (isLogin)
            removeSsgAuthCookies()

        // 로그인 토큰 브로드캐스트
        SsoLoginHelper.sendBroadcastLoginToken(context, isLogin)
    }

    /**
     * 쿠키 삭제
     */
    fun removeSsgAuthCookies() {
        SsgCookies.removeSsgAuthCookies()
    }

    /**
     * 저장된 설정값 초기화
     */
    fun reset() {
        AuthPrefs.clear()
    }

    // Flow 메소드 -------------------------------------------------------------------------------------------------

    /**
     * coroutine 에 기반한 공통 요청 함수
     * @param activityContext [Context]?
     * @param suspendFunction 요청 Flow 생성 함수
     * @param collectFunction 결과 처리 함수
     * @param callback [RequestCallback3]<*>?
     */
    fun <T> launchRequest(
        activityContext: Context?,
        suspendFunction: suspend () -> Flow<T>,
        collectFunction: (T) -> Unit,
        callback: RequestCallback3<*>?
    ) {
        NetworkRetryManager.handleRetry(
            CoroutineScope(SupervisorJob()),
            suspendFunction,
            { @Suppress("UNCHECKED_CAST") collectFunction(it as T) },
            callback
        ) { NetworkRetryManager.showNetErrorDialog(activityContext, it, callback, null) }
    }

}
