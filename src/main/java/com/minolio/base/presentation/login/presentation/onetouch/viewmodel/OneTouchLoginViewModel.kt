/*
 * Runs the one-touch login steps as four independent calls that a screen triggers: releasing a
 * login ID from an app device, exchanging SSO tokens, logging in with a token, and fetching user
 * info. Each method launches on the main dispatcher, switches to IO, collects its use case's flow,
 * and posts every emitted result to its own LiveData, success or not. Token and session side
 * effects happen here before observers are notified: a successful SSO exchange stores tokens, a
 * failed token login removes them, and a failed user info fetch logs out. None of the methods
 * calls another, so any ordering is left to the caller.
 */
package com.minolio.base.presentation.login.presentation.onetouch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.datastore.ReqUserInfo
import com.minolio.base.data.entity.UserInfo
import com.api.abcmm.GetCommonData
import com.minolio.base.domain.entity.TokenResult
import com.minolio.base.domain.entity.member.DismissByIdAppOfDvicResult
import com.minolio.base.domain.entity.member.SsoTokenResult
import com.minolio.base.presentation.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DismissByIdAppOfDvicUseCase
import unnamed.EventBus
import unnamed.Logger
import unnamed.RefreshTokenUseCase
import unnamed.SessionManager
import unnamed.SsoTokenUseCase
import unnamed.TokenLoginUseCase
import unnamed.TokenManager
import unnamed.UserInfoUseCase

class OneTouchLoginViewModel(
    private val ssoTokenUseCase: SsoTokenUseCase,
    private val dismissByIdAppOfDvicUseCase: DismissByIdAppOfDvicUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val tokenLoginUseCase: TokenLoginUseCase,
    private val userInfoUseCase: UserInfoUseCase
) : BaseViewModel() {

    /**
     * Each private MutableLiveData is exposed only as a read-only LiveData, and values are set
     * with postValue because collection runs on an IO thread.
     */
    private val _dataSsoToken = MutableLiveData<SsoTokenResult>()
    val dataSsoToken: LiveData<SsoTokenResult> get() = _dataSsoToken

    private val _dataDismissByIdAppOfDvic = MutableLiveData<DismissByIdAppOfDvicResult>()
    val dataDismissByIdAppOfDvic: LiveData<DismissByIdAppOfDvicResult> get() = _dataDismissByIdAppOfDvic

    private val _dataTokenLogin = MutableLiveData<TokenResult>()
    val dataTokenLogin: LiveData<TokenResult> get() = _dataTokenLogin

    private val _dataUserInfo = MutableLiveData<GetCommonData<UserInfo>>()
    val dataUserInfo: LiveData<GetCommonData<UserInfo>> get() = _dataUserInfo

    fun loadDismissByIdAppOfDvic(loginId: String,
                                 mobilAppNo: String,
                                 certCode: String,
                                 echoBridge: String
    ) {
        // The loading flag is raised on the main dispatcher before the work moves to IO.
        viewModelScope.launch(Dispatchers.Main) {
            setLoading(true)
            withContext(Dispatchers.IO) {
                dismissByIdAppOfDvicUseCase.invoke(
                    DismissByIdAppOfDvicUseCase.Params(loginId, mobilAppNo, certCode, echoBridge)
                ).collect {
                    // Loading is cleared only when the flow emits, once per emission, so a flow
                    // that completes without emitting leaves it raised.
                    setLoading(false)
                    if (it.isSuccess) {
                        Logger.d("LOGIN_LOG", "OneTouchLogin loadDismissByIdAppOfDvicUseCase Success")
                    } else {
                        Logger.d("LOGIN_LOG",
                            "OneTouchLogin loadDismissByIdAppOfDvicUseCase Fail -> code: ${it.code}, failcode: ${it.resultFailCode}, msg: ${it.msg}")
                    }
                    // Stamps the mobilAppNo that was sent onto the result so observers can read it
                    // back, but only when a result body exists; the response is posted either way.
                    it.result?.mobilAppNo = mobilAppNo
                    _dataDismissByIdAppOfDvic.postValue(it)
                }
            }
        }
    }

    fun loadSsoToken(pcid: String,
                     echoBridge: String,
                     authToken: String,
                     refreshToken: String,
                     mobilAppNo: String,
                     dvicMdlNm: String,
                     loginType: String,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            setLoading(true)
            withContext(Dispatchers.IO) {
                ssoTokenUseCase.invoke(
                    SsoTokenUseCase.Params(pcid, echoBridge, authToken, refreshToken, mobilAppNo, dvicMdlNm, loginType)
                ).collect {
                    setLoading(false)
                    if (it.isSuccess) {
                        // These locals shadow the authToken and refreshToken parameters and hold
                        // the values returned by the server, either of which may be null.
                        val authToken = it.result?.authToken
                        val refreshToken = it.result?.refreshToken
                        Logger.d("LOGIN_LOG", "OneTouchLogin loadSsoToken Success")
                        // Only whether a token arrived is logged, never its value
                        Logger.d("LOGIN_LOG", "OneTouchLogin loadSsoToken authToken : ${authToken != null}")
                        Logger.d("LOGIN_LOG", "OneTouchLogin loadSsoToken refreshToken : ${refreshToken != null}")
                        // Arguments go refresh token first, then auth token, and nulls are passed
                        // through unchanged.
                        TokenManager.updateToken(refreshToken, authToken)
                    } else {
                        Logger.d("LOGIN_LOG", "OneTouchLogin loadSsoToken Fail -> code: ${it.code}, failcode: ${it.resultFailCode}, msg: ${it.msg}")
                    }
                    // Failures are posted too, so observers must check isSuccess themselves.
                    _dataSsoToken.postValue(it)
                }
            }
        }
    }

    fun loadTokenLogin(
        stealLoginYn: Boolean,
        authToken: String,
        pcid: String,
        reqDts: String,
        echoBridge: String,
        loginType: String,
        dvicMdlNm: String,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            setLoading(true)
            withContext(Dispatchers.IO) {
                tokenLoginUseCase.invoke(
                    TokenLoginUseCase.Params(stealLoginYn, authToken, pcid, reqDts, echoBridge, loginType, dvicMdlNm)
                ).collect {
                    setLoading(false)
                    if (it.isSuccess) {
                        Logger.d("LOGIN_LOG", "OneTouchLogin loadTokenLogin Success")
                    } else {
                        Logger.d("LOGIN_LOG", "OneTouchLogin loadTokenLogin Fail -> code: ${it.code}, failcode: ${it.resultFailCode}, msg: ${it.msg}")
                        // On failure the stored tokens are cleared before the result reaches
                        // observers, so a following step cannot reuse them.
                        TokenManager.removeToken()
                    }
                    _dataTokenLogin.postValue(it)
                }
            }
        }
    }

    fun loadUserInfo() {
        // Unlike the other methods, loading is raised on the caller's thread before the coroutine
        // starts.
        setLoading(true)
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                userInfoUseCase().collect {
                    setLoading(false)
                    if (it.isSuccess) {
                        Logger.d("LOGIN_LOG", "OneTouchLogin loadUserInfo Success")
                        // On success the user info is stored and the LOGIN_COMPLETED event is sent
                        // before observers receive the result.
                        ReqUserInfo.setSuccessSetting(it)
                        EventBus.get().send("LOGIN_COMPLETED")
                    } else {
                        Logger.d("LOGIN_LOG", "OneTouchLogin loadUserInfo Fail -> code: ${it.code}, ${it.msg}")
                        // On failure the session is ended through SessionManager, and the failed
                        // result is still posted afterwards.
                        SessionManager.logout()
                    }
                    _dataUserInfo.postValue(it)
                }
            }
        }
    }
}
