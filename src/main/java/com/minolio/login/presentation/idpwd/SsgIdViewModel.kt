/*
 * Sends two kinds of login request, ID/password and stored-token, by handing each one to
 * handleRetry, and publishes the outcome as a one-shot Event on tokenResult. Token login reads its
 * tokens from AuthPrefs, stamps the send time and picks a login type. If the server answers with a
 * TOKEN_REFRESH error that carries a retryCnt, it sends the request again with that count instead
 * of publishing. The callback goes straight to handleRetry.
 */
package com.minolio.login.presentation.idpwd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import com.minolio.login.presentation.base.BaseViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.AuthPrefs
import unnamed.Event3 as Event
import unnamed.FlowInteractor
import unnamed.LoginFlowUseCase
import unnamed.LoginTokenBroadcaster
import unnamed.MemberLoginUseCase
import unnamed.ObservableResult
import unnamed.RefreshTokenFlowUseCase
import unnamed.RequestCallback3 as RequestCallback
import unnamed.ResultError

class SsgIdViewModel(
    private val idPwdLoginSendBoxUseCase: MemberLoginUseCase = LoginFlowUseCase(),
    private val tokenLoginSendBoxUseCase: RefreshTokenFlowUseCase = RefreshTokenFlowUseCase()
) : BaseViewModel() {
    private val _tokenResult by lazy { MutableLiveData<Event<ObservableResult<Any>>>() }
    val tokenResult: LiveData<Event<ObservableResult<Any>>> by lazy { _tokenResult }

    /**
     * Checks run in priority order. For example, reloadYn=false with both auto and bio login
     * enabled yields "AUTO", and "IDPWD" is returned only when none apply.
     */
    fun getLoginType(reloadYn: Boolean): String {
        return when {
            reloadYn -> "RELOAD"
            AuthPrefs.useAutoLogin -> "AUTO"
            AuthPrefs.useBioLogin -> "BIO"
            else -> "IDPWD"
        }
    }

    fun idPwdLogin(
        certCode: String,
        echoBridge: String,
        id: String,
        pwd: String,
        loginType: String,
        dvicMdlNm: String,
        pcid: String,
        callback: RequestCallback<Any>?
    ) {
        val input = MemberLoginUseCase.LoginParams(
            certCode = certCode, echoBridge = echoBridge, id = id,
            pwd = pwd, loginType = loginType, dvicMdlNm = dvicMdlNm, pcid = pcid,
        )
        handleRetry({
            idPwdLoginSendBoxUseCase.invoke(input)
        }, {
            // A fresh Event wraps each result, so observers receive it once.
            _tokenResult.value = Event(it)
        }, callback)
    }

    fun tokenLogin(
        retryCnt: String? = null,
        pcid: String,
        echoBridge: String,
        bReloadYn: Boolean,
        callback: RequestCallback<Any>?
    ) {
        val loginType = getLoginType(bReloadYn)
        // A missing token is sent as an empty string, not null.
        val accessToken = AuthPrefs.authToken ?: ""
        val refreshToken = AuthPrefs.refreshToken ?: ""
        // The send time is a 14-digit yyyyMMddHHmmss string in Korean locale.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
        val date = Date(System.currentTimeMillis())
        val sendDt = sdf.format(date) ?: ""

        val autoLoginParams = FlowInteractor.AutoLoginParams(
            echoBridge = echoBridge, accessToken = accessToken,
            refreshToken = refreshToken, pcid = pcid,
            sendDt = sendDt, loginType = loginType,
            retryCnt = retryCnt
        )
        // Only a ResultError whose body is a MemberResponse with action TOKEN_REFRESH and a
        // non-empty retryCnt triggers the repeat call. That call keeps the original pcid,
        // echoBridge, reload flag and callback, and the outer result is then never published.
        handleRetry({
            tokenLoginSendBoxUseCase.invoke(autoLoginParams)
        }, {
            // 토큰 갱신 응답이면 받은 retryCnt로 다시 토큰 로그인
            if (it is ResultError<*>) {
                (it.body as? MemberResponse<*>)?.run {
                    if (action == "TOKEN_REFRESH") {
                        val tokenResult = this.result as? Token
                        val refCnt = tokenResult?.retryCnt
                        if (!refCnt.isNullOrEmpty()) {
                            tokenLogin(refCnt, pcid, echoBridge, bReloadYn, callback)
                            return@handleRetry
                        }
                    }
                }
            }
            // Every other success or error reaches tokenResult observers.
            _tokenResult.value = Event(it)
        }, callback)
    }

    fun useFingerPrint(): Boolean {
        // All three conditions must hold: the fingerprint setting, biometric login, and stored
        // login tokens.
        return AuthPrefs.useFingerPrint && AuthPrefs.useBioLogin && LoginTokenBroadcaster.hasLoginTokens()
    }
}
