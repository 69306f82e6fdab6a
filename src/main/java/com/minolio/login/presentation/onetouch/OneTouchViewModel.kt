/*
 * Exposes two server requests to the login screen, each posting its outcome to its own LiveData
 * wrapped in Event3. Device dismissal runs in a main-dispatcher coroutine and publishes its result
 * unchanged. SSO token loading builds its request parameters and hands them, along with a result
 * handler, to handleRetry from the base class. When that handler sees a token-refresh error
 * carrying a new retry count, it calls the token load again instead of publishing.
 */
package com.minolio.login.presentation.onetouch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import com.minolio.login.data.entity.member.DismissByIdAppOfDvic
import com.minolio.login.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DataFlowUseCase
import unnamed.DeviceDismissUseCase
import unnamed.Event3
import unnamed.LoginFlowInvoker
import unnamed.ObservableResult
import unnamed.RequestCallback3
import unnamed.ResponseMapper
import unnamed.ResultError
import unnamed.MemberLoginApi as SsoTokenRequest

/**
 * Both use cases have default implementations, so callers can build this with no arguments and
 * tests can pass their own.
 */
class OneTouchViewModel(
    private val oneTouchLoginSendBoxUseCase: ResponseMapper = LoginFlowInvoker(),
    private val dismissByIdAppOfDvicUseCase: DeviceDismissUseCase = DataFlowUseCase()
) : BaseViewModel() {

    private val _dataDismissByIdAppOfDvic =
        MutableLiveData<Event3<ObservableResult<MemberResponse<DismissByIdAppOfDvic>>>>()
    val dataDismissByIdAppOfDvic: LiveData<Event3<ObservableResult<MemberResponse<DismissByIdAppOfDvic>>>> =
        _dataDismissByIdAppOfDvic

    /**
     * Holds the final token outcome, either a success or an error. Both this and its public view
     * are created only on first access.
     */
    private val _tokenResult by lazy { MutableLiveData<Event3<ObservableResult<*>>>() }
    val tokenResult: LiveData<Event3<ObservableResult<*>>> by lazy { _tokenResult }

    fun loadDismissByIdAppOfDvic(
        loginId: String,
        mobilAppNo: String,
        certCode: String,
        echoBridge: String,
        callback: RequestCallback3<Any>?
    ) {
        // MutableLiveData.value may only be assigned on the main thread, so the coroutine runs on
        // the main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            val params = DeviceDismissUseCase.DismissParams(loginId, mobilAppNo, certCode, echoBridge)
            // The first lambda performs the request, the second receives its result, and the
            // callback is passed to handleRetry unchanged.
            handleRetry(
                {
                    dismissByIdAppOfDvicUseCase.invoke(params)
                },
                {
                    _dataDismissByIdAppOfDvic.value = Event3<ObservableResult<MemberResponse<DismissByIdAppOfDvic>>>(it)
                },
                callback
            )
        }
    }

    /**
     * The first call normally leaves retryCnt null. Later calls get it from the server's refresh
     * response.
     */
    fun loadSsoToken(
        retryCnt: String? = null,
        pcid: String,
        echoBridge: String,
        authToken: String,
        refreshToken: String,
        mobilAppNo: String,
        dvicMdlNm: String,
        loginType: String,
        callback: RequestCallback3<Any>?
    ) {
        val params = SsoTokenRequest.Params(
            pcid,
            echoBridge,
            authToken,
            refreshToken,
            mobilAppNo,
            dvicMdlNm,
            loginType,
            retryCnt
        )
        handleRetry(
            {
                oneTouchLoginSendBoxUseCase.invoke(params)
            },
            {
                // The server may ask for a token refresh; request again with the retry count it returned
                if (it is ResultError<*>) {
                    val memberResponse = it.body
                    if (memberResponse is MemberResponse<*>) {
                        // If result is not a Token, the safe cast gives null, so no refresh
                        // happens and the error is published.
                        val token = memberResponse.result as? Token
                        val nextRetryCnt = token?.retryCnt
                        if ("TOKEN_REFRESH" == memberResponse.action && !nextRetryCnt.isNullOrEmpty()) {
                            loadSsoToken(
                                nextRetryCnt,
                                pcid,
                                echoBridge,
                                authToken,
                                refreshToken,
                                mobilAppNo,
                                dvicMdlNm,
                                loginType,
                                callback
                            )
                            // Returning here publishes nothing for this round; only the outcome of
                            // the repeated request reaches tokenResult.
                            return@handleRetry
                        }
                    }
                }
                // Gets successes and every error that isn't a refresh request, such as a
                // TOKEN_REFRESH action with an empty retry count.
                _tokenResult.value = Event3(it)
            },
            callback
        )
    }
}
