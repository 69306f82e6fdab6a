/*
 * The login gate view model: loadCertCode runs the certificate-code use case on the IO dispatcher
 * and collects its flow with CertCodeCollector, which posts view states that the UI observes.
 */
package com.minolio.base.presentation.login.presentation.gate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.minolio.base.presentation.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CertCodeUseCase
import unnamed.LoginViewType

class LoginViewModel(private val certCodeUseCase: CertCodeUseCase) : BaseViewModel() {
    /**
     * Internal so that CertCodeCollector can post to it, while the UI only sees the read-only view
     * below.
     */
    internal val _dataLoginViewType = MutableLiveData<LoginViewType>()
    val dataLoginViewType: LiveData<LoginViewType> = _dataLoginViewType

    fun loadCertCode(pcid: String, echoBridge: String) {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                setLoading(true)

                certCodeUseCase(
                    CertCodeUseCase.Params(pcid, echoBridge)
                )
                    .collect(CertCodeCollector(this@LoginViewModel))
            }
        }
    }
}
