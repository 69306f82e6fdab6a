/*
 * Drives ID/password and token login. Each login builds a parameter object, runs the matching use
 * case through handleRetry and posts the wrapped outcome to tokenResult for observers. Token login
 * reads the stored auth and refresh tokens, stamps the request time, picks a login type from
 * preferences, and can call itself again when the response asks for a token refresh. Helper
 * methods add device query parameters to a URL and report whether biometric login can be used.
 */
package com.minolio.login.presentation.idpwd

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import com.minolio.login.presentation.base.BaseViewModel
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.BiometricSupport
import unnamed.IdPwdLoginSendBox.IdPwdLoginParams
import unnamed.IdPwdLoginUseCase
import unnamed.LoginCallback
import unnamed.LoginPreferences
import unnamed.LoginResult
import unnamed.LoginResultWrapper
import unnamed.LoginSuccessResult
import unnamed.NoOpUseCase
import unnamed.RetryPolicy
import unnamed.RetryingUseCase
import unnamed.TokenLoginSendBox.TokenLoginParams
import unnamed.TokenLoginUseCase
import unnamed.UrlQueryBuilder

class IdPwdViewModel(
    private val idPwdLoginSendBoxUseCase: IdPwdLoginUseCase = NoOpUseCase(0),
    private val tokenLoginSendBoxUseCase: TokenLoginUseCase = RetryingUseCase(RetryPolicy(), 3),
) : BaseViewModel() {
    private val PARAM_TOKEN_YN = "tokenYn"
    private val PARAM_DVICMDLNM = "dvicMdlNm"

    /**
     * Created on first access. Its result handlers call setValue, which LiveData allows only on
     * the main thread.
     */
    private val _tokenResult: MutableLiveData<LoginResultWrapper<LoginResult<Any>>>
            by lazy {
                MutableLiveData<LoginResultWrapper<LoginResult<Any>>>()
            }
    /**
     * Exposes the same instance read-only, so only this class can post results.
     */
    val tokenResult: LiveData<LoginResultWrapper<LoginResult<Any>>>
            by lazy { _tokenResult }

    /**
     * Appends tokenYn as Y or N and the URL-encoded device model. If encoding throws, the literal
     * Android is sent as the model instead.
     */
    fun addQueryParam(url: String, bTokenLogin: Boolean) : String {
        return UrlQueryBuilder.build(url, PARAM_TOKEN_YN, if (bTokenLogin) "Y" else "N" ,
            PARAM_DVICMDLNM, try {
            URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            "Android"
        })
    }

    /**
     * Checks run in a fixed order: reload wins over everything, and with auto and biometric login
     * both enabled the type is AUTO.
     */
    fun getLoginType(reloadYn : Boolean): String {
        return if (reloadYn) "RELOAD"
        else if (LoginPreferences.useAutoLogin) "AUTO"
        else if (LoginPreferences.useBioLogin) "BIO"
        else "IDPWD"
    }

    fun idPwdLogin(
        certCode: String,
        echoBridge: String,
        id: String,
        pwd: String,
        loginType: String,
        dvicMdlNm: String,
        pcid: String,
        callback: LoginCallback<Any>?
    ) {
        val params = IdPwdLoginParams(certCode, echoBridge, id, pwd, loginType, dvicMdlNm, pcid)
        handleRetry(
            { idPwdLoginSendBoxUseCase(params) },
            {
                _tokenResult.value =
                    LoginResultWrapper(it)
            },
            callback
        )
    }

    fun tokenLogin(retryCnt: String? = null, pcid: String, echoBridge: String, bReloadYn: Boolean, callback: LoginCallback<Any>?) {

        val loginType = getLoginType(bReloadYn)

        // Missing tokens are sent as empty strings rather than null.
        val userToken = LoginPreferences.authToken ?: ""
        val refreshToken = LoginPreferences.refreshToken ?: ""
        // Fourteen digits, year through second, taken from the current clock with the Korean
        // locale.
        val logDate =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(Date(System.currentTimeMillis()))
                ?: ""

        val params = TokenLoginParams(
            echoBridge, userToken, refreshToken, pcid, logDate, loginType, retryCnt)

        handleRetry(
            { tokenLoginSendBoxUseCase(params) },
            {
                // Only a successful MemberResponse carrying a Token can trigger a refresh.
                if( it is LoginSuccessResult<*> ) {
                    val data: Any? = it.data
                    if (data is MemberResponse) {
                        val result: Any? = data.result
                        if (result is Token) {
                            val retryCnt = result.retryCnt
                            // On a TOKEN_REFRESH action with a non-empty retry count, login
                            // restarts with that count and this result is not posted. The same
                            // pcid, echoBridge, reload flag and callback are passed to the new
                            // call.
                            if ("TOKEN_REFRESH".equals(data.action) &&
                                retryCnt != null && retryCnt.isNotEmpty()) {
                                tokenLogin(retryCnt, pcid, echoBridge, bReloadYn, callback)
                                return@handleRetry
                            }
                        }
                    }
                }
                // Any other outcome, success or not, is posted to observers.
                _tokenResult.value = LoginResultWrapper(it)
            },
            callback
        )
    }

    /**
     * True only when fingerprint and biometric login are both enabled in preferences and the
     * device check also passes.
     */
    fun useFingerPrint() : Boolean {
        return LoginPreferences.useFingerPrint && LoginPreferences.useBioLogin && BiometricSupport.isAvailable()
    }

}
