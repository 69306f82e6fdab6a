/*
 * Loads the cert code for the login gate. loadPageAndCertCode runs the use case through the base
 * class helper handleRetry. Each result is wrapped in Event3 and published to pageAndCertCode for
 * observers.
 */
package com.minolio.login.presentation.gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.CertCode
import com.minolio.login.presentation.base.BaseViewModel
import unnamed.CertCodeCall
import unnamed.Event3
import unnamed.ObservableResult
import unnamed.RepositoryFlowInvoker
import unnamed.RequestCallback3

class LoginViewModel
/**
 * The default lets the view model be built with no arguments.
 */
constructor(private val certCodeUseCase: CertCodeCall = RepositoryFlowInvoker()) : BaseViewModel() {

    // Both properties are lazy, so the first read creates a single MutableLiveData, which this
    // property exposes read-only.
    val pageAndCertCode : LiveData<Event3<ObservableResult<MemberResponse<CertCode>>>> by lazy { _pageAndCertCode }
    private val _pageAndCertCode : MutableLiveData<Event3<ObservableResult<MemberResponse<CertCode>>>> by lazy { MutableLiveData() }

    fun loadPageAndCertCode(echoBridge:String,pcid:String, callback:RequestCallback3<Any>?) {
        handleRetry(
            suspendFunction = { certCodeUseCase.invoke(CertCodeCall.Params(pcid,echoBridge)) },
            collectFunction = { result-> _pageAndCertCode.value = Event3(result)},
            callback = callback
        )
    }
}
